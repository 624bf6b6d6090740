/*
 * Converts dp to pixels rounded to the nearest whole number: 1dp at density 2.75 gives 3.
 */
package cn.vellavex.util;

import android.content.Context;

/**
 * 控件尺寸换算
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
