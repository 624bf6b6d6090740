/*
 * The authority is the package name plus .h5lib.download, so it must match this provider's
 * manifest entry for its content URIs to resolve.
 */
package cn.vellavex.h5lib.download;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * The H5 pages' file provider: hands the camera and picked images to other apps as content URIs.
 */
public class DownloadProvider extends FileProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".h5lib.download";
    }
}
