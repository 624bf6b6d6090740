/*
 * Opens the system app-details settings screen for this app's own package and expects a result
 * under the stored request code. CoordinateConfig turns the held context object into a Context to
 * get the package name. startForResult then dispatches on the object's type: an Activity, a
 * support Fragment or a framework Fragment.
 */
package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.util.CoordinateConfig;

public class AppSettingsLauncher {
	public Object context;
	public int requestCode;
	public AppSettingsLauncher(@NonNull Object context, int requestCode) {
		this.context = context;
		this.requestCode = requestCode;
	}

    public void openAppSettings(){
		Context domain = CoordinateConfig.getContext(context);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", domain.getPackageName(), null));
		startForResult(context, intent, requestCode);
    }

	public void release(){
	}

    public static void startForResult(Object activity, Intent intent, int requestCode) {
        // An object of any other type starts nothing and raises no error.
        if (activity instanceof  Activity) {
            ((Activity) activity).startActivityForResult(intent, requestCode);
        } else if (activity instanceof Fragment) {
            ((Fragment) activity).startActivityForResult(intent, requestCode);
        } else if (activity instanceof android.app.Fragment) {
            ((android.app.Fragment) activity).startActivityForResult(intent, requestCode);
        }
    }
}
