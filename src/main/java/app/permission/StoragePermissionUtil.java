/*
 * Requests and checks storage access: on Android 11 and later it asks for all-files access through
 * a dialog that opens the system settings screen, and on older versions it asks for the read and
 * write storage permissions through PermissionHelper. The static notifyText is shared state:
 * requestStorageAccessWithMessage and its Fragment variant set it before any dialog reads it, so a
 * dialog shown directly uses whatever text the last request left. Cancelling a dialog stores the
 * current time through PermissionRequestRecords, and isRequestExpired reads that time back to
 * suppress the dialog for the next 48 hours.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.julia.superpermission.PermissionHelper;
import cn.julia.superpermission.R;
import cn.julia.superpermission.ui.NotifyDialog;
import cn.julia.superpermission.ui.SynNotifyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import calc.app.AppGlobals;

import records.PermissionRequestRecords;

public class StoragePermissionUtil {
    public static final String TAG = "PermissionRUtil";
    /**
     * Filled from the R-string template on each request and read by every dialog builder here; it
     * stays null until the first request sets it.
     */
    public static String notifyText;

    /**
     * Passed to startActivityForResult so the caller's result handler can tell the all-files
     * settings screen apart from the app-details screen at 19529.
     */
    public static final int REQUEST_CODE_MANAGE_STORAGE = 19528;  // 管理所有文件
    public static final int REQUEST_CODE_APP_SETTINGS = 19529;    // 应用详情设置

    /**
     * Holds only the most recently built SynNotifyDialog; each showSynNotify call replaces it.
     */
    public static SynNotifyDialog synNotifyDialog;

    /**
     * 请求存储权限 - 弹窗提示框
     */
    public static void showNotifyDialog(Activity activity) {
        showNotifyDialog(activity, null);
    }

    /**
     * The listener is only told of a cancel; tapping grant opens the settings screen and makes no
     * listener call, so the outcome has to be checked when the settings screen returns.
     */
    private static void showNotifyDialog(Activity activity, PermissionHelper.PermissionResultListener listener) {
        new NotifyDialog.Builder()
                .setContext(activity)
                .setMessage(notifyText)
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .setListener(new NotifyDialog.NotifyDialogListener() {
                    @Override
                    public void onGranted() {
                        openAllFilesAccessSettings(activity);
                    }

                    @Override
                    public void onCancel() {
                        // Recording the time here is what makes isRequestExpired return false for
                        // the next 48 hours, so repeated requests in that window skip the dialog
                        // and report denial directly.
                        requestStoragePermission();
                        if (listener != null) {
                            listener.onDenied();
                        }
                    }
                })
                .build()
                .show();
    }

    public static void showNotifyDialogForFragment(Fragment fragment) {
        showNotifyDialogForFragment(fragment, null);
    }

    /**
     * Same as the Activity version, but the dialog is centred and settings are launched from the
     * Fragment, so the result is delivered to that Fragment.
     */
    private static void showNotifyDialogForFragment(Fragment fragment, PermissionHelper.PermissionResultListener listener) {
        new NotifyDialog.Builder()
                .setContext(fragment.getContext())
                .setMessage(notifyText)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setListener(new NotifyDialog.NotifyDialogListener() {
                    @Override
                    public void onGranted() {
                        openManageSettingsForFragment(fragment);
                    }

                    @Override
                    public void onCancel() {
                        requestStoragePermission();
                        if (listener != null) {
                            listener.onDenied();
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 请求存储权限 - 记录请求时间
     */
    public static void requestStoragePermission() {
        // Makes no system permission request; it only stores the current time for
        // MANAGE_EXTERNAL_STORAGE.
        requestManageAllFilesPermission();
    }

    /**
     * 请求存储权限 - 过期检测
     */
    public static boolean isRequestExpired() {
        // Only the MANAGE_EXTERNAL_STORAGE entry counts, matched case-insensitively; with no such
        // entry the method returns true, so the first request may show the dialog.
        for (Map.Entry<String, Long> entry : PermissionRequestRecords.getRequestTimes().entrySet()) {
            String key = entry.getKey();
            new StringBuilder().append("checkIsPermissionRequestPermitted(), key = ").append(key);
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equalsIgnoreCase(key)) {
                long timeMs = System.currentTimeMillis() - entry.getValue();
                // 172800000 ms is 2 × 24 × 3600 × 1000, which is 48 hours; a request recorded 47
                // hours ago returns false and one recorded 49 hours ago returns true.
                return timeMs > 172800000L;
            }
        }
        return true;
    }

    /**
     * 判断是否授权 - 全部
     */
    public static boolean isAllFilesAccessGranted() {
        // Android 11 and later ignore the legacy read and write pair and report only the
        // all-files-access state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return PermissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 判断是否授权 - 存储权限
     */
    public static boolean isStorageGranted() {
        // Same test as isAllFilesAccessGranted, so the two methods always agree.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return PermissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 判断是否授权 - 判定是否都已授权
     */
    public static boolean areAllPermissionsGranted(String... permissions) {
        // Stops at the first permission not granted; an empty argument list returns true.
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否授权 - 判定是否已授权
     */
    public static boolean isPermissionGranted(String permission) {
        // Checked against the application context from AppGlobals, so no Activity is needed.
        int filesPermission = ContextCompat.checkSelfPermission(AppGlobals.getContext(), permission);
        return filesPermission == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionDenied(String permission) {
        int camerPermission = ContextCompat.checkSelfPermission(AppGlobals.getContext(), permission);
        return PackageManager.PERMISSION_DENIED == camerPermission;
    }

    /**
     * True as soon as one permission is denied; an empty array returns false.
     */
    public static boolean hasDeniedPermission(String[] needPermissions) {
        boolean deniedPermission = false;
        for (String needPermission : needPermissions) {
            if (isPermissionDenied(needPermission)) {
                deniedPermission = true;
                break;
            }
        }
        return deniedPermission; // 存在未授权
    }

    /**
     * 记录管理所有文件权限的请求
     */
    public static void requestManageAllFilesPermission() {
        List<String> requestPermission = new ArrayList<>();
        // A one-element list, so only this permission's request time is recorded.
        requestPermission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);   // 管理所有文件的权限
        PermissionRequestRecords.saveRequestTime(requestPermission); // 存储请求权限的请求时间
    }




    public static void requestStorageAccess(Activity activity, PermissionHelper.PermissionResultListener listener) {
        // Uses the default permission_r_notify text as the message inserted into the request
        // templates.
        String message = activity.getResources().getString(R.string.permission_r_notify);
        requestStorageAccessWithMessage(activity, message, listener);
    }

    /**
     * 请求保存权限 - Activity
     */
    public static void requestStorageAccessWithMessage(Activity activity, String message, PermissionHelper.PermissionResultListener listener) {
        // 权限通知文本
        notifyText = activity.getResources().getString(R.string.permission_r_notify_add, message);

        // On Android 11+ the listener is called when access is already held, when the 48-hour
        // window blocks the dialog, or when the dialog is cancelled. When the dialog shows, no
        // listener call is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (listener != null) {
                    listener.onGranted();
                }
                return;
            }
            // 新版-权限盒子
            boolean isExpired = isRequestExpired();
            // Expired means no cancel was recorded in the last 48 hours; otherwise the dialog is
            // skipped and onDenied is reported.
            if (isExpired) {
                showNotifyDialog(activity, listener);
            } else if (listener != null) {
                listener.onDenied();
            }
            return;
        }

        // 判断授权状态
        boolean isFileGranted = PermissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (isFileGranted) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            // This local text shadows the static notifyText and uses the non-R template, and it is
            // handed to PermissionHelper rather than to the dialogs here.
            String notifyText = activity.getResources().getString(R.string.permission_notify_add, message);
            PermissionHelper.with(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).setNotifyText(notifyText).setListener(listener).request();
        }
    }

    /**
     * 请求保存权限 - Fragment
     */
    public static void requestStorageAccessForFragment(Fragment fragment, PermissionHelper.PermissionResultListener listener) {
        String message = fragment.getResources().getString(R.string.permission_r_notify);
        requestStorageAccessWithMessageForFragment(fragment, message, listener);
    }

    public static void requestStorageAccessWithMessageForFragment(Fragment fragment, String message, PermissionHelper.PermissionResultListener listener) {
        // 权限通知文本
        Context activity = fragment.getActivity();
        notifyText = fragment.getResources().getString(R.string.permission_r_notify_add, message);

        // Follows the same three outcomes as the Activity version, but the dialog is centred and
        // settings are launched from the Fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (listener != null) {
                    listener.onGranted();
                }
                return;
            }
            // 新版-权限盒子
            boolean isExpired = isRequestExpired();
            if (isExpired) {
                showNotifyDialogForFragment(fragment, listener);
            } else if (listener != null) {
                listener.onDenied();
            }
            return;
        }

        // 判断授权状态
        boolean isFileGranted = PermissionHelper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (isFileGranted) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            // Reads resources from fragment.getActivity(), so the Fragment must still be attached
            // to an Activity when this branch runs.
            String notifyText = activity.getResources().getString(R.string.permission_notify_add, message);
            PermissionHelper.with(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).setNotifyText(notifyText).setListener(listener).request();
        }
    }

    public static void openManageSettingsForFragment(Fragment fragment) {
        openAllFilesAccessSettingsForFragment(fragment);
    }

    public static void openAllFilesAccessSettings(Activity activity) {
        // The package URI built from this app's package name targets the all-files-access page for
        // this app.
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CODE_MANAGE_STORAGE);
    }

    public static void openAllFilesAccessSettingsForFragment(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Uri uri = Uri.parse("package:" + fragment.getContext().getPackageName());
        intent.setData(uri);
        fragment.startActivityForResult(intent, REQUEST_CODE_MANAGE_STORAGE);
    }

    /**
     * Opens this app's details page under REQUEST_CODE_APP_SETTINGS, so its result can be told
     * apart from the all-files screen.
     */
    public static void openAppDetailsSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
    }

    public static void openAppDetailsSettingsForFragment(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + fragment.getContext().getPackageName());
        intent.setData(uri);
        fragment.startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
    }

    /**
     * Utils-通知 - Activity
     */
    public static void showSynNotify(Activity activity) {
        // Shows notifyText as the last request left it, so a request method should run first to
        // set the message.
        synNotifyDialog = new SynNotifyDialog.Builder()
                .setContext(activity)
                .setMessage(notifyText)
                .build();
        synNotifyDialog.show();
    }
    public static void showSynNotifyForFragment(Fragment fragment) {
        synNotifyDialog = new SynNotifyDialog.Builder()
                .setContext(fragment.getContext())
                .setMessage(notifyText)
                .build();
        synNotifyDialog.show();
    }
}
