/*
 * Single-method callback invoked once a requested permission has been granted.
 */
package app.permission;

public interface PermissionCallback {

    // 权限已授予时回调
    void onGranted();
}
