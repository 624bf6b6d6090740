/*
 * Reads widths and heights from the display metrics of the context's resources, and bar heights
 * from the system dimension resources status_bar_height and navigation_bar_height.
 */
package com.lanrevan.viewpagedialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高、状态栏和导航栏高度（px）
 */
public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, so a missing resource
        // gives height 0. The value comes from the resource, not a measured bar, so it is returned
        // even when the bar is hidden.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
