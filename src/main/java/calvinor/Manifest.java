/*
 * Holds a custom permission name as a string constant.
 */
package calvinor;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "motor_rally.moto_rrally_motor.motorally.permission.C2D_MESSAGE";
    }
}
