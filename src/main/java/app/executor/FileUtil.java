/*
 * Helpers for file handling. They check a file's MD5 against an expected hex string, choose cache
 * and storage directories from the external-storage state, and derive an image compress format or
 * an extension from a file name. They also copy an input stream or an OkHttp response body into a
 * file. Both copy methods close the stream they read, so callers hand over ownership of the input.
 * writeStreamToFile rethrows I/O errors, while saveResponseBodyToFile reports them by returning
 * null.
 */
package app.executor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.ResponseBody;

public class FileUtil {
    /**
     * 验证MD5
     */
    public static boolean verifyFileMd5(String path, String md5) {
        // An empty or null expected hash counts as a pass, so the file is not read at all.
        if (TextUtils.isEmpty(md5)) { // 如果传过来的md5是空视为不验证
            return true;
        }
        byte[] b = new byte[1024];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(path);
            // The file is hashed in 1 KB chunks so that large files are never loaded whole into
            // memory.
            while ((len = fis.read(b, 0, 1024)) != -1) {
                digest.update(b, 0, len);
            }
            fis.close();
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // BigInteger drops leading zero bytes, and "%032x" pads the hex back to the full 32
            // characters. The hex is lower-case and the comparison is case-sensitive, so an
            // upper-case expected value never matches.
            if (TextUtils.equals(md5, String.format("%032x", bigInt))) {
                return true;
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or an unreadable stream, is logged and the
            // method returns false.
            e.printStackTrace();
        }
        return false;
    }

    public static String getCacheDirPath(Context context) {
        /** 外部存储已挂载或不可移除时使用外部缓存目录，
         * 否则使用应用内部的缓存目录*/

        String cachePath;
        // External cache is chosen when storage is mounted or is built in, but only if the system
        // returns a non-null directory. Otherwise the internal cache directory is used.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static Bitmap.CompressFormat getCompressFormat(String imageName) {
        // When the name has no dot, lastIndexOf gives -1 and the whole name is compared. Only the
        // exact lower-case "png" selects PNG; "a.b.png" gives PNG, while "x.PNG" or "photo" gives
        // JPEG.
        String format = imageName.substring(imageName.lastIndexOf(".") + 1);
        return "png".equals(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    public static String getFileExtension(String fileName) {
        // Takes the text after the last dot, or the whole name when there is none; for example,
        // "a.tar.gz" gives "gz".
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        return extension;
    }

    public static String getStorageDirPath(Context context) {
        /**
         * 如果存在内存卡的话，就返回内存卡的根目录。
         * 如果内存卡不存在，就返回data目录下自己的程序包名下的cache文件夹
         */
        String cachePath;
        // Unlike getCacheDirPath, this checks only the mounted state and returns the root of
        // external storage, not an app cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //存储在内存卡的根目录里
            cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            //存储在data目录下自己的程序包名下的cache文件夹下
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    public static File writeStreamToFile(InputStream inputStream, String filePath) throws IOException {
        OutputStream outputStream = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so any earlier content at the path is
            // replaced.
            outputStream = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
            return file;
        } finally {
            // Both streams are closed even when the copy throws; the input stream belongs to this
            // method once passed in.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for a null path or for any failure during the copy. An empty file created
     * before the failure is left on disk.
     */
    public static File saveResponseBodyToFile(String filePath, ResponseBody body) {
        if (filePath == null) {
            return null;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // A null body throws here and takes the catch path, so the method returns null instead
            // of propagating the error.
            long fileSize = body.contentLength();
            byte[] fileReader = new byte[4096];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
