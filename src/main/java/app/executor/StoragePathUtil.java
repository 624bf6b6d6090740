/*
 * Chooses directories for cached, camera and app files. They are either the shared DCIM or
 * Pictures folders, with or without an app subfolder named by APP_DIR_NAME, or app-specific
 * external or internal storage chosen by the external-storage state. The public-folder methods
 * create the directory when it is missing, but they return the path even if creation fails.
 */
package app.executor;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StoragePathUtil {

    public static final String TAG = "SaveFileUtil";

    public static final String APP_DIR_NAME = "mysy";

    public static String getCacheDirPath(Context context) {
        /** 外部存储已挂载或不可移除时使用外部缓存目录，
         * 否则使用应用内部的缓存目录*/

        String cachePath;
        // Same rule as FileUtil.getCacheDirPath: external cache when storage is mounted or built
        // in and the system gives a non-null directory, otherwise internal cache.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String getSaveCameraDir(Context context) {
        /**
         * 保存到 DCIM目录下
         */
        String dir = Environment.DIRECTORY_DCIM;
        File path = Environment.getExternalStoragePublicDirectory(dir);
        File file = new File(path, APP_DIR_NAME);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so the returned path may not exist if creation
            // failed.
            boolean mkdirs = file.mkdirs();
        }

        String absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    public static String getSaveDcimDir(Context context) {

        String dir = Environment.DIRECTORY_DCIM;

        // Gives the DCIM root itself, with no app subfolder.
        File file = Environment.getExternalStoragePublicDirectory(dir);

        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
        }

        String path = file.getAbsolutePath();
        return path;
    }

    public static String getSaveDir(Context context) {
        String path1 = Environment.DIRECTORY_PICTURES;
        File path2 = Environment.getExternalStoragePublicDirectory(path1);

        // Unlike getSaveCameraDir, the app folder sits under Pictures, not DCIM.
        File dir = new File(path2, APP_DIR_NAME);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
        }

        String path = dir.getAbsolutePath();
        return path;
    }

    public static String getFilesDirPath(Context context) {
        String filesDirPath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            // getExternalFilesDir gives the app-specific folder and creates it. The internal
            // fallback only builds the path string and does not create the folder.
            filesDirPath = context.getExternalFilesDir(APP_DIR_NAME).getAbsolutePath();
        } else {
            filesDirPath = context.getFilesDir().getAbsolutePath() + File.separator + APP_DIR_NAME;
        }

        return filesDirPath;
    }
}
