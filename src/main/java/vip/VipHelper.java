/*
 * Reads the stored free-edit count, falling back to totalFreeTimes while nothing has been stored.
 */
package vip;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrotia.base.RootApp;

/**
 * The free watermark edits a user without VIP has: totalFreeTimes at first, then what
 * v6.VipUtil.setChoice stored after each free edit was used.
 */
public class VipHelper {
    public static final String PREFS = "watermark_vip";
    public static final String KEY_REMAINING = "remaining_free_times";

    /**
     * Changing this affects only users with no stored count; for example, a fresh install reads 3.
     */
    public static int totalFreeTimes = 3;

    public static int getRemainingTimes() {
        SharedPreferences prefs = RootApp.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_REMAINING, totalFreeTimes);
    }
}
