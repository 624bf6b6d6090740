/*
 * onCreate reads PermissionHelper.pending and finishes at once if nothing waits. Otherwise it
 * shows the notify text as a SynNotifyDialog when there is one, and asks for all the permissions
 * with request code 1. The result dismisses the dialog, takes and clears pending, finishes the
 * activity and then calls the listener.
 */
package cn.julia.superpermission.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.julia.superpermission.PermissionHelper;

/**
 * Asks the system for PermissionHelper's pending request, with its notify text shown on top, and
 * answers the request's listener.
 */
public class PermissionActivity extends Activity {
    public SynNotifyDialog notifyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionHelper helper = PermissionHelper.pending;
        if (helper == null) {
            finish();
            return;
        }
        if (helper.notifyText != null) {
            notifyDialog = new SynNotifyDialog.Builder().setContext(this).setMessage(helper.notifyText).build();
            notifyDialog.show();
        }
        ActivityCompat.requestPermissions(this, helper.permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (notifyDialog != null) {
            notifyDialog.dismiss();
        }
        PermissionHelper helper = PermissionHelper.pending;
        // Cleared before the listener runs, so a listener that calls request() again leaves its
        // new request in pending.
        PermissionHelper.pending = null;
        finish();
        // Every permission must be granted, and an empty result counts as denied: [GRANTED,
        // DENIED] and [] both give false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (helper != null && helper.listener != null) {
            if (granted) {
                helper.listener.onGranted();
            } else {
                helper.listener.onDenied();
            }
        }
    }
}
