/*
 * Exposes the inherited request under the name requestPermission, passing the fragment manager,
 * callback and permissions through unchanged.
 */
package d;

import androidx.fragment.app.FragmentManager;

/**
 * permission.PermissionHelper under the package and method name the main screen uses.
 */
public class PermissionHelper extends permission.PermissionHelper {
    public static void requestPermission(FragmentManager fragmentManager, PermissionCallback callback, String... permissions) {
        request(fragmentManager, callback, permissions);
    }
}
