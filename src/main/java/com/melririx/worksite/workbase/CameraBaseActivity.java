/*
 * Activity base that checks a set of runtime permissions and, when any is missing, asks for them
 * and reports the outcome through a PermissionCallback. requestPermissionsWithCallback stores the
 * callback and the reason text, and onRequestPermissionsResult reads them later. A full grant
 * calls success, and a denial calls onDenied while the system can still ask again. If the system
 * will no longer ask, a dialog leads to the app's settings page instead. Each new request replaces
 * the stored callback and message.
 */
package com.melririx.worksite.workbase;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CameraBaseActivity extends AppCompatActivity {

    /**
     * Holds only the latest request's callback; it is read when results arrive and by the dialog's
     * cancel button.
     */
    public PermissionCallback callback;
    public String permissionMessage;

    public static final int REQUEST_CODE_PERMISSIONS = 1109;

    /**
     * 检测多个权限，是否已被授权，返回true表示有权限，返回false没有权限
     *
     * @param permissions 待检查的权限数组
     * @return 所有权限是否已被授权
     */
    public boolean hasPermissions(@NonNull String... permissions) {
        return checkPermissions(permissions);
    }

    /**
     * Returns true for an empty array, since then no permission is missing.
     */
    public boolean checkPermissions(@NonNull String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // 有一个权限没有被授权
                return false;
            }
        }
        return true;
    }

    /**
     * 检查并请求多个权限
     *
     * @param permissions        待授权的权限数组
     * @param permissionCallback 权限回调接口
     * @param reasonMessage      权限对应的理由
     */
    public void requestPermissionsWithCallback(
            String reasonMessage,
            PermissionCallback permissionCallback,
            @NonNull String... permissions) {
        this.permissionMessage = reasonMessage;
        this.callback = permissionCallback;

        // When all permissions are held, success runs at once and no system prompt is shown.
        if (hasPermissions(permissions)) {
            // 所有权限已授权
            if (permissionCallback != null) {
                permissionCallback.success();
            }
            return;
        }

        // 有权限未被授权，请求权限
        ActivityCompat.requestPermissions(
                this,
                permissions,
                REQUEST_CODE_PERMISSIONS
        );
    }

    public void showPermissionDeniedDialog() {
        // Not cancelable, so the user must pick one of the two buttons; choosing settings calls
        // neither callback method.
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(permissionMessage)
                .setCancelable(false)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // 跳转到APP设置页
                    openAppSettings();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // 关闭页面或者做相应的处理
                    if (callback != null) {
                        callback.onDenied();
                    }
                })
                .show();
    }


    /**
     * 跳转到应用设置界面
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Starts the settings screen as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked, so results of any request reach this logic. Empty results,
        // as when a request is interrupted, leave allGranted false and call neither callback.
        boolean allGranted = grantResults.length > 0;
        // Only the first denied permission is handled, then the loop stops. success() runs only
        // when results are present and no result is a denial.
        for (int i = 0; i < grantResults.length; i++) {
            // After a denial, shouldShowRequestPermissionRationale returning false means the user
            // chose not to be asked again, so only the settings page can grant it; true means a
            // later request can still prompt.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                // 权限未被授权，检查是否可以再次请求
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    // 不再主动询问，显示引导去设置的提示
                    showPermissionDeniedDialog();
                } else {

                    if (callback != null) {
                        callback.onDenied();
                    }
                }
                // 只处理第一个被拒绝的权限
                break;
            }
        }

        if (allGranted) {
            if (callback != null) {
                callback.success();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface PermissionCallback {
        void success();
        void onDenied();
    }
}
