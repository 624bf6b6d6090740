/*
 * Reads this app's own package data through the application Context saved by init: a manifest
 * meta-data value by key, plus the version code, package name and version name. init must run
 * before any getter. Each getter catches any exception, prints its stack trace and returns null,
 * or -1 for the version code.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
	private static final String TAG = "s8.f";
	private static Context appContext;
	
	
	public static void init(Context context) {
		// Keeps the application context, not the one passed in, so the static field does not hold
		// on to a shorter-lived context such as an Activity.
		appContext = context.getApplicationContext();
	}
	/**
	 * Reads the application meta-data bundle, which is only filled when GET_META_DATA is
	 * requested. Any value type is turned into text, so an integer entry of 5 comes back as "5".
	 * Returns null when the key is absent or the lookup fails.
	 */
	public static String getMetaDataString(String key) {
		try {
			PackageManager packageMgr = appContext.getPackageManager();
			ApplicationInfo info = packageMgr.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
			if (info != null && info.metaData != null) {
				Object v = info.metaData.get(key);
				if (v != null) {
					return v.toString();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Starts at -1 so a failed lookup returns -1 rather than a real version code.
	 */
	public static int getVersionCode() {
		int versionCode = -1;
		try {
			PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getPackageName() {
		String packageName = null;
		try {
			PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			packageName = packageInfo.packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageName;
	}
	
	public static String getVersionName() {
		String versionName = null;
		try {
			PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
