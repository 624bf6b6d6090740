/*
 * show forwards to ToastHelper's showShortToast; every other method is ToastHelper's own.
 */
package cn.vellavex.util;

import android.content.Context;

/**
 * ToastHelper under the name its callers use, with their short form.
 */
public class ToastUtil extends ToastHelper {
    public static void show(Context context, String msg) {
        showShortToast(context, msg);
    }
}
