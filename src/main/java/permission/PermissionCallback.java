/*
 * Base callback: onSuccess does nothing unless a subclass overrides it.
 */
package permission;

/**
 * PermissionHelper 的结果回调：所有权限都已授予时调用 onSuccess
 */
public abstract class PermissionCallback {
    public void onSuccess() {
    }
}
