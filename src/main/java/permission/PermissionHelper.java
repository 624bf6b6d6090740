/*
 * Runs a permission request through a fragment with no view. request puts the callback and the
 * permission names on a new RequestFragment and adds it under one tag. When the fragment is
 * created it does one of three things: it removes itself if it has no permissions, calls success
 * at once if all are already granted, or asks the system. The system's answer is judged by
 * checking every permission again, not by reading grantResults. The callback hears only of full
 * success, never of a denial, and the fragment always removes itself at the end.
 */
package permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 运行时权限申请：加入一个不显示界面的 Fragment 向系统申请，全部授予后回调 onSuccess，然后移除自己
 */
public class PermissionHelper {
    private static final String TAG = "permission_helper";

    public static void request(FragmentManager fragmentManager, PermissionCallback callback, String... permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        // The commit is scheduled rather than run at once, so onCreate and the system request
        // happen later on the main thread.
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A;
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set only by request and are not saved with the fragment's state, so a
            // fragment that is recreated finds them null.
            if (permissions == null) {
                // 重建后没有回调可交付
                remove();
            } else if (allGranted()) {
                finish(true);
            } else {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                finish(allGranted());
            }
        }

        /**
         * An empty permissions array counts as all granted, so it leads straight to onSuccess.
         */
        private boolean allGranted() {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        private void finish(boolean granted) {
            if (granted && callback != null) {
                callback.onSuccess();
            }
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
