/*
 * Both calls delegate to the DisplayUtil singleton, which measures the activity's default display
 * in pixels on every call.
 */
package app.common;

import android.app.Activity;

import app.platform.DisplayUtil;

/**
 * 相机预览按屏幕尺寸选择预览大小时用到的屏幕宽高（px）
 */
public class PreviewConfig {
    public static int getScreenWidth(Activity activity) {
        return DisplayUtil.getInstance().getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        return DisplayUtil.getInstance().getScreenHeight(activity);
    }
}
