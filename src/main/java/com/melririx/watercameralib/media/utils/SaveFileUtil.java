/*
 * Builds timestamped file paths and writes image files to them. The path builders prefix the given
 * name with the current time as yyyy-MM-dd_HH-mm-ss, placing it under the public Pictures
 * directory for saved files or under the app cache for temporary ones, which needs RootApp.context
 * set. The two saveFile overloads replace any file already at a path and create missing parent
 * folders. They write either a JPEG-compressed Bitmap or a byte copy of another file, returning
 * false on empty input or an IOException.
 */
package com.melririx.watercameralib.media.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.valrotia.base.RootApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveFileUtil {

    /**
     * Returns the public Pictures directory path without creating it or appending a file name.
     */
    public static String getSaveDir(){
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return file.getAbsolutePath();
    }

    /**
     * 获取保存文件路径
     */
    public static String getSaveFilePath(String fileName) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date curDate = new Date();
        String curTime = formatter.format(curDate);

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        StringBuilder sb = new StringBuilder(file.getAbsolutePath());
        // Result is <Pictures>/<yyyy-MM-dd_HH-mm-ss>_<fileName>, so two calls with the same name
        // in the same second give the same path.
        sb.append(File.separator).append(curTime).append("_").append(fileName);
        return sb.toString();
    }

    /**
     * 获取临时文件路径
     */
    public static String getTempFilePath(String fileName) {
        // Files are named the same way as in getSaveFilePath, but placed in the external cache
        // directory, or the internal one when there is no external storage.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date curDate = new Date();
        String curTime = formatter.format(curDate);
        File file = RootApp.context.getExternalCacheDir();
        if (file == null) file = RootApp.context.getCacheDir();
        StringBuilder sb = new StringBuilder(file.getAbsolutePath());
        sb.append(File.separator).append(curTime).append("_").append(fileName);
        return sb.toString();
    }


    /**
     * 根据文件路径保存Bitmap文件
     *
     */
    public static boolean saveFile(String mSavePath, Bitmap bitmap) {
        if (TextUtils.isEmpty(mSavePath) || bitmap == null) {
            return false;
        }

        File f = new File(mSavePath);
        // An existing file is deleted before writing; the parent folder is only checked when the
        // file is absent, since an existing file implies its folder exists.
        if (f.exists()) {
            f.delete();
        } else {
            File folder = f.getParentFile();
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Quality 100 is the top of the 0–100 JPEG range; success is reported once flush and
            // close finish without an IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 将源文件复制到目标路径
     *
     */
    public static boolean saveFile(String target, String from) {
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(from)) {
            return false;
        }
        File oldFile = new File(from);
        // A missing source returns false before the target is touched, so an existing target stays
        // in place.
        if(!oldFile.exists()) {
            return false;
        }

        File f = new File(target);
        if (f.exists()) {
            f.delete();
        } else {
            File folder = f.getParentFile();
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        try {
            FileInputStream fin = new FileInputStream(oldFile);
            FileOutputStream fout = new FileOutputStream(f);
            int len = -1;
            byte[] b = new byte[2048];
            // Copies in 2048-byte chunks; read returns -1 at end of file, and len holds the count
            // to write, which may be under 2048 on the last chunk.
            while((len = fin.read(b)) != -1) {
                fout.write(b, 0, len);
            }
            fout.flush();
            fout.close();
            fin.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
