/*
 * Steps through five drawable backgrounds, then plays a bundled video, with two interstitial ads
 * shown in turn. The next button advances index and calls ChangeImage. ChangeImage swaps the
 * background, shows one ad and loads the other at index 0 or 2, and swaps next for go at index 4.
 * The go button calls PlayVideo, and the home button calls Sifirla to restart at image 0.
 */
package calvinor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private static final String REKLAM_ID1 = "ca-app-pub-0000000000000000/1111111111";
    private static final String REKLAM_ID2 = "ca-app-pub-0000000000000000/2222222222";

    /**
     * Position in images. next raises it only up to 4, because ChangeImage hides next on reaching
     * 4, so images[index] stays in bounds.
     */
    int index;
    RelativeLayout img;
    ImageButton next;
    ImageButton go;
    ImageButton home;
    ImageButton play;
    Uri adres;
    VideoView videoView;
    /**
     * Drawable names, resolved by name in ChangeImage; indexes 0 to 4 map to these five entries.
     */
    String [] images = {"resim1", "resim2", "resim3", "resim4", "resim5"};
    private InterstitialAd interstitial1;
    private InterstitialAd interstitial2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        img = findViewById(R.id.img);
        next = findViewById(R.id.nextButton);
        go = findViewById(R.id.goButton);
        home = findViewById(R.id.homeButton);
        play = findViewById(R.id.playButton);
        videoView = findViewById(R.id.videoView);

        interstitial1 = new InterstitialAd(MainActivity.this);
        interstitial2 = new InterstitialAd(MainActivity.this);
        interstitial1.setAdUnitId(REKLAM_ID1);
        interstitial2.setAdUnitId(REKLAM_ID2);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only the first ad is requested here; ChangeImage(0) below attaches the listener that
        // shows it once loading finishes.
        interstitial1.loadAd(adRequest);

        // Raw video resource URI shared by PlayVideo and the play button.
        adres = Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.biker_adam);

        index=0;
        ChangeImage(index);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                ChangeImage(index);
            }
        });

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideo();
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the URI again restarts the video from the beginning on each press.
                videoView.setVideoURI(adres);
                videoView.start();
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sifirla();
            }
        });
    }

    private void PlayVideo(){
        go.setVisibility(View.INVISIBLE);
        play.setVisibility(View.VISIBLE);
        home.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(adres);
        videoView.start();
    }

    /**
     * Returns from the video to the first image; ChangeImage(0) shows interstitial1 again if its
     * reload has finished.
     */
    private void Sifirla(){
        play.setVisibility(View.INVISIBLE);
        home.setVisibility(View.INVISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        next.setVisibility(View.VISIBLE);
        index=0;
        ChangeImage(index);
    }

    private void ChangeImage(int index){
        // Reached on the fourth next press (0, 1, 2, 3, 4); hiding next stops further increments.
        if(index==4){
            next.setVisibility(View.INVISIBLE);
            go.setVisibility(View.VISIBLE);
        }
        // each ad is shown once loaded while the other one is preloaded
        else if(index==0){
            interstitial1.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    if (interstitial1.isLoaded()) {
                        interstitial1.show();
                    }
                }
            });
            if (interstitial1.isLoaded()) {
                interstitial1.show();
            }
            // With its listener cleared, interstitial2 loads without showing itself and waits
            // until index 2.
            interstitial2.setAdListener(null);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial2.loadAd(adRequest);
        }
        else if(index==2){
            interstitial2.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    if (interstitial2.isLoaded()) {
                        interstitial2.show();
                    }
                }
            });
            if (interstitial2.isLoaded()) {
                interstitial2.show();
            }
            // Same swap in reverse: interstitial1 is reloaded for the next visit to index 0 after
            // home resets.
            interstitial1.setAdListener(null);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial1.loadAd(adRequest);
        }
        Context ctx = img.getContext();
        // Looks the name up at run time, so index 2 gives the drawable named "resim3".
        int resId = ctx.getResources().getIdentifier(images[index], "drawable", ctx.getPackageName());
        img.setBackgroundResource(resId);
    }
}
