/*
 * One shared instance holds the density values. dp and px conversions use the stored density once
 * it is set and the system display density before that, rounding to the nearest whole number. The
 * screen-size methods measure the activity's default display on each call.
 */
package app.platform;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算。density 和 scaledDensity 由 AppGlobals.init 写入。
 */
public class DisplayUtil {
    private static final DisplayUtil instance = new DisplayUtil();

    public float density;
    public float scaledDensity;

    public static DisplayUtil getInstance() {
        return instance;
    }

    /**
     * An unset density (0) falls back to the system value, which also prevents division by zero in
     * pxToDp.
     */
    private float density() {
        return density > 0 ? density : Resources.getSystem().getDisplayMetrics().density;
    }

    public int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest; for example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * density() + 0.5f);
    }

    public int dpToPx(float dp) {
        return dp2px(dp);
    }

    public int pxToDp(int px) {
        return (int) (px / density() + 0.5f);
    }

    public int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 两列表格中一列的最小宽度（dp），由表格可用宽度（px）算出
     */
    public int calcTableWidth(int tableWidthPx) {
        // For example, a 1000 px table at density 2.5 gives 500 px per column, or 200 dp.
        return pxToDp(tableWidthPx / 2);
    }
}
