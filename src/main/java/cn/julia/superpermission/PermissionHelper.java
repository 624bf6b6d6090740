/*
 * A request is built with with(), setNotifyText and setListener. If every permission is already
 * held, request() answers at once. Otherwise it parks itself in the static pending field and
 * starts PermissionActivity, which asks the system, clears pending and calls the listener. Only
 * one request can wait in pending, so a request() made before the previous one finishes replaces
 * it.
 */
package cn.julia.superpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import calc.app.AppGlobals;
import cn.julia.superpermission.ui.PermissionActivity;

/**
 * Checks and asks for runtime permissions from anywhere in the app. A request that is not yet
 * granted is asked by {@link PermissionActivity}, which shows the notify text meanwhile.
 */
public class PermissionHelper {

    public interface PermissionResultListener {
        void onGranted();

        void onDenied();
    }

    /**
     * The request that PermissionActivity is asking for.
     */
    public static PermissionHelper pending;

    public final String[] permissions;
    public String notifyText;
    public PermissionResultListener listener;

    public PermissionHelper(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionHelper with(String... permissions) {
        return new PermissionHelper(permissions);
    }

    public PermissionHelper setNotifyText(String notifyText) {
        this.notifyText = notifyText;
        return this;
    }

    public PermissionHelper setListener(PermissionResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * True only if every permission is granted; with no permissions at all the loop never runs and
     * the result is true.
     */
    public static boolean isGranted(String... permissions) {
        Context context = AppGlobals.getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request() {
        if (isGranted(permissions)) {
            // This path runs onGranted right away on the caller's thread and never starts the
            // activity.
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        pending = this;
        Context context = AppGlobals.getContext();
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not an
        // activity.
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
