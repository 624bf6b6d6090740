/*
 * Builds public DCIM directory paths for pictures and videos and logs each step. None of these
 * methods creates a directory; they only return path strings, each ending in a separator.
 */
package app.executor;

import android.os.Environment;

import cn.vellavex.util.LogUtil;

import java.io.File;

public class SavePathUtil {


    public static final String TAG = "SaveUtil";

    public static String getPictureStorageDir() {
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        LogUtil.log(TAG, "getPicStorageDir(), imagePath = " + imagePath);
        // Gives the DCIM root with a trailing separator, so callers can append a file name
        // directly.
        String imageDir = imagePath + File.separator;
        LogUtil.log(TAG, "getPicStorageDir(), imageDir = " + imageDir);

        return imageDir;
    }

    public static String getPictureSubDir() {
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        LogUtil.log(TAG, "getPicStorageDir(), imagePath = " + imagePath);
        // Gives "DCIM/picture/" under external storage. Callers must create the folder before
        // writing to it.
        String imageDir = imagePath + "/picture/";
        LogUtil.log(TAG, "getPicStorageDir(), imageDir = " + imageDir);

        return imageDir;
    }

    public static String getVideoStorageDir() {
        String videoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        LogUtil.log(TAG, "getPicStorageDir(), videoPath = " + videoPath);
        // Gives "DCIM/video/" under external storage; as with pictures, the folder is not created
        // here.
        String videoDir = videoPath + "/video/";
        LogUtil.log(TAG, "getPicStorageDir(), videoDir = " + videoDir);

        return videoDir;
    }
}
