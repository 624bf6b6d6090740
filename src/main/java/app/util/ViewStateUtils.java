/*
 * Toggle states live in the private preferences file view_state, one boolean per key.
 */
package app.util;

import android.content.Context;
import android.view.View;

/**
 * 开关类视图的状态：每次 update 翻转 key 下保存的开关，并让视图显示为选中或未选中
 */
public class ViewStateUtils {
    private static final String PREFS_NAME = "view_state";

    public static boolean update(Context context, View view, String key, boolean defaultValue) {
        // Example: with nothing saved and defaultValue false, the first call returns true and the
        // next one returns false.
        boolean state = !context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, state).apply();
        if (view != null) {
            view.setSelected(state);
        }
        return state;
    }
}
