/*
 * Writes the remaining free-edit count under VipHelper's file and key; VipHelper.getRemainingTimes
 * then returns it instead of totalFreeTimes.
 */
package v6;

import android.content.Context;

import com.valrotia.base.RootApp;

import vip.VipHelper;

/**
 * Stores the free edits left once the user has spent one (the count the VIP dialog hands back).
 */
public class VipUtil {

    public static void setChoice(int remaining) {
        RootApp.instance.getSharedPreferences(VipHelper.PREFS, Context.MODE_PRIVATE).edit()
                .putInt(VipHelper.KEY_REMAINING, remaining).apply();
    }
}
