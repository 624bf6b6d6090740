/*
 * Stores one timestamp per permission name in a private preferences file and reads them back as a
 * map from name to milliseconds.
 */
package records;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calc.app.AppGlobals;

/**
 * When each permission was last asked for (milliseconds), kept across launches.
 */
public class PermissionRequestRecords {
    public static final String PREFS_NAME = "permission_request_records";

    public static void saveRequestTime(List<String> permissions) {
        // One clock reading serves the whole list, so permissions saved together share a time; a
        // repeated name just overwrites its entry.
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs().edit();
        for (String permission : permissions) {
            editor.putLong(permission, now);
        }
        editor.apply();
    }

    public static Map<String, Long> getRequestTimes() {
        Map<String, Long> times = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // Only long values are kept; an entry of any other type in the file is skipped.
            if (entry.getValue() instanceof Long) {
                times.put(entry.getKey(), (Long) entry.getValue());
            }
        }
        return times;
    }

    private static SharedPreferences prefs() {
        return AppGlobals.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
