/*
 * Drives MainActivity under Robolectric by clicking its buttons, then checks which picture,
 * controls, video and ad Toast result. Helpers read the picture from its background's resource id,
 * run the slideshow through to the video, and idle the main looper so posted ad loads finish.
 */
package calvinor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String AD = "ca-app-pub-0000000000000000/";

    /**
     * JUnit makes a new instance per test, so every test gets its own activity already taken
     * through setup().
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    int picture() {
        return shadowOf(a.img.getBackground()).getCreatedFromResId();
    }

    void assertVisibility(int visibility, View... views) {
        for (View v : views) assertEquals(visibility, v.getVisibility());
    }

    /**
     * Clicks next until it hides, which per nextStepsThroughPicturesToGo is after picture five,
     * then go starts the video.
     */
    void watchVideo() {
        while (a.next.getVisibility() == View.VISIBLE) a.next.performClick();
        a.go.performClick();
    }

    void assertPlaying() {
        ShadowVideoView video = shadowOf(a.videoView);
        assertEquals("android.resource://" + a.getPackageName() + "/" + R.raw.biker_adam, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    String shownAd() {
        // The InterstitialAd stub posts loads to the main looper and shows ads as Toasts of their
        // unit id, so pending tasks must run first.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsPictureOneAndNext() {
        assertEquals(R.drawable.resim1, picture());
        assertVisibility(View.VISIBLE, a.next);
        assertVisibility(View.INVISIBLE, a.go, a.play, a.home, a.videoView);
    }

    @Test
    public void nextStepsThroughPicturesToGo() {
        // From picture one, four clicks reach picture five.
        for (int id : new int[] {R.drawable.resim2, R.drawable.resim3, R.drawable.resim4, R.drawable.resim5}) {
            a.next.performClick();
            assertEquals(id, picture());
        }
        assertVisibility(View.INVISIBLE, a.next);
        assertVisibility(View.VISIBLE, a.go);
    }

    @Test
    public void goPlaysVideo() {
        watchVideo();
        assertVisibility(View.VISIBLE, a.videoView, a.play, a.home);
        assertVisibility(View.INVISIBLE, a.go);
        assertPlaying();
    }

    @Test
    public void playReplaysVideo() {
        watchVideo();
        // Stopping first means the START state checked next can only come from the play click.
        a.videoView.stopPlayback();
        a.play.performClick();
        assertPlaying();
    }

    @Test
    public void homeStartsOver() {
        watchVideo();
        a.home.performClick();
        assertVisibility(View.INVISIBLE, a.videoView, a.play, a.home);
        assertVisibility(View.VISIBLE, a.next);
        assertEquals(R.drawable.resim1, picture());
    }

    @Test
    public void adsShowInTurn() {
        assertEquals(AD + "1111111111", shownAd());
        a.next.performClick();
        a.next.performClick();
        // Two next clicks later the second ad unit is shown, and after home the first one returns.
        assertEquals(AD + "2222222222", shownAd());
        watchVideo();
        a.home.performClick();
        assertEquals(AD + "1111111111", shownAd());
    }
}
