package d;

/**
 * permission.PermissionCallback under the package the main screen imports.
 */
public abstract class PermissionCallback extends permission.PermissionCallback {
}
