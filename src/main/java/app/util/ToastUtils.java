/*
 * Shows toasts from a context. show, showRes and showToast all end in one short toast. showError
 * and showWarning show the message as a long toast and differ in nothing else. showResToast shows
 * a centred toast and picks its length from a millisecond value. Toast.makeText needs a thread
 * with a Looper, normally the main thread.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtils {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showError(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showWarning(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示字符串资源，duration 毫秒以上用长提示；xOffset/yOffset 是相对屏幕中间的偏移
     */
    public static void showResToast(Context context, int resId, int duration, int xOffset, int yOffset) {
        // Example: a duration of 1500 gives LENGTH_SHORT, and 2000 or more gives LENGTH_LONG; the
        // milliseconds are used for nothing beyond this choice.
        Toast toast = Toast.makeText(context, resId, duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, xOffset, yOffset);
        toast.show();
    }
}
