/*
 * Reads the running package's version code, version name and uid from PackageManager through
 * CommonUtils's context. Each value is returned as a plain Int or String, with 0 or an empty
 * string in its place when the package lookup throws NameNotFoundException.
 */
package com.valrotia.base.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppInfo {

    fun getVersionCode(): Int {
        var versionCode = 0
        try {
            val info: PackageInfo = CommonUtils.getContext().packageManager.getPackageInfo(
                CommonUtils.getContext().packageName, 0
            )
            versionCode = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Stays 0 when the lookup fails and the exception is caught.
        return versionCode
    }

    fun getVersionName(): String {
        var versionName = ""
        try {
            val info: PackageInfo = CommonUtils.getContext().packageManager.getPackageInfo(
                CommonUtils.getContext().packageName, 0
            )
            // A versionName that is null becomes "", so callers never receive null.
            versionName = info.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    fun getUid(): String {
        var uid = ""
        try {
            val info: ApplicationInfo = CommonUtils.getContext().packageManager.getApplicationInfo(
                CommonUtils.getContext().packageName, 0
            )
            // The app's Linux uid, returned as decimal text: 10123 becomes "10123".
            uid = info.uid.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return uid
    }
}
