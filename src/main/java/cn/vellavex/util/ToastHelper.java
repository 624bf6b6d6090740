/*
 * Wraps Android Toast display in static helpers. The three methods with bodies each build a short
 * or long toast and catch any Throwable, so a failure while creating or showing it never reaches
 * the caller.
 */
package cn.vellavex.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static final String TAG = "ToastUtil";

    /**
     * This method has an empty body, so it shows nothing.
     */
    public static void showToast(Context context, String msg) {
    }

    public static void showShortToast(Context context, String msg) {
        try{
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }catch(Throwable t){
        }
    }

    public static void showLongToast(Context context, String msg) {
        try{
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }catch(Throwable t){
        }
    }

    public static void showErrorToast(Context ctx, int code, String msg) {
        try{
            // Joins code and msg into one line; a null msg prints as "null".
            Toast.makeText(ctx, "onError(), code:" + code + ", msg :" + msg, Toast.LENGTH_SHORT).show();
        }catch(Throwable t){
        }
    }

    public static void logWithTag(String tag, String msg) {
    }

    public static void logMessage(String message) {
    }
}
