/*
 * Shows short or long toasts and a coded error toast, and ignores any Throwable raised while
 * showing them.
 */
package app.executor;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static final String TAG = "ToastUtil";

    public static void showShortToast(Context context, String msg) {
        try {
            // Catching Throwable means a failure, such as calling from a thread without a Looper,
            // shows nothing and reports nothing.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
        }
    }

    public static void showLongToast(Context context, String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } catch (Throwable e) {
        }
    }

    public static void showDisabledToast(Context context, String msg) {
    }

    public static void showErrorToast(Context context, int code, String msg) {
        try {
            // For example, code 404 with msg "x" shows "onError(), code:404, msg :x".
            String message = "onError(), code:" + code + ", msg :" + msg;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
        }
    }

    public static void logDebug(String s) {
    }

    public static void logPair(String exception, String message) {
    }
}
