/*
 * Turns decimal degrees into degree-minute-second text with a hemisphere prefix. The sign picks
 * the prefix, with zero counting as east or north, and toDms formats the absolute value.
 */
package coordinate;

import android.content.Context;

import java.util.Locale;

/**
 * Coordinates for display, in degrees, minutes and seconds with the hemisphere in front,
 * e.g. 116.5 gives 东经116°30'0".
 */
public class CoordinateUtils {

    public static String formatLongitude(Context context, double longitude) {
        return (longitude < 0 ? "西经" : "东经") + toDms(longitude);
    }

    public static String formatLatitude(Context context, double latitude) {
        return (latitude < 0 ? "南纬" : "北纬") + toDms(latitude);
    }

    private static String toDms(double value) {
        // Rounding to whole seconds first lets carries happen: -33.8568 gives 121884 s, which is
        // 33°51'24".
        long totalSeconds = Math.round(Math.abs(value) * 3600);
        long degrees = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.CHINA, "%d°%d'%d\"", degrees, minutes, seconds);
    }
}
