/*
 * This is a single static value shared across the app. It reads 0 until something calls
 * setDbCount.
 */
package app.device;

/**
 * The last sound level the noise meter measured, in dB.
 */
public class DecibelMeter {
    public static float dbCount = 0;

    public static void setDbCount(float dbValue) {
        dbCount = dbValue;
    }
}
