/*
 * Counts saves per template name and keeps each template's latest JSON in preferences.
 * getUsageCount returns VipHelper's remaining free edits, not these counts.
 */
package usage;

import android.content.Context;
import android.content.SharedPreferences;

import vip.VipHelper;

/**
 * Records each saved watermark (how often each template was used, with its last data) and tells
 * how many free edits are left.
 */
public class WatermarkUsage {
    private static final String PREFS = "watermark_usage";

    public static void recordUsage(Context context, String name, String json) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Two keys per name: a running count under name_count, and under name_data the last JSON,
        // which each save replaces.
        prefs.edit().putInt(name + "_count", prefs.getInt(name + "_count", 0) + 1)
                .putString(name + "_data", json).apply();
    }

    public static int getUsageCount() {
        return VipHelper.getRemainingTimes();
    }
}
