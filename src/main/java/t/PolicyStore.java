/*
 * Keeps two longs in one private preferences file. One is an agreement timestamp, written on the
 * first read or by setTimeStamp. The other is a counter that each getUseTimes call raises.
 */
package t;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers when the user agreed to the current agreement and how often the check ran.
 */
public class PolicyStore {

    private static final String PREFS_NAME = "policy_store";
    private static final String FIRST_USE_TIME = "first_use_time";
    private static final String USE_TIMES = "use_times";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The time (ms) the agreement was last accepted: the first call's time until setTimeStamp
     * moves it.
     */
    public static long getFirstUseTime(Context context) {
        SharedPreferences prefs = prefs(context);
        // Only the first call stores the clock; later calls return that same value until
        // setTimeStamp overwrites it.
        if (!prefs.contains(FIRST_USE_TIME)) {
            prefs.edit().putLong(FIRST_USE_TIME, System.currentTimeMillis()).apply();
        }
        return prefs.getLong(FIRST_USE_TIME, 0);
    }

    /**
     * Counts this use and returns the number of uses so far, this one included.
     */
    public static long getUseTimes(Context context) {
        SharedPreferences prefs = prefs(context);
        // Reading also counts: a fresh file gives 1, the next call 2. apply saves in the
        // background while the new number is returned at once.
        long times = prefs.getLong(USE_TIMES, 0) + 1;
        prefs.edit().putLong(USE_TIMES, times).apply();
        return times;
    }

    /**
     * Records that the agreement of timeStamp (ms) was shown for acceptance.
     */
    public static void setTimeStamp(Context context, long timeStamp) {
        prefs(context).edit().putLong(FIRST_USE_TIME, timeStamp).apply();
    }
}
