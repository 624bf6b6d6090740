/*
 * Keeps the screen size and app and activity references in static fields. Static helpers convert
 * images between Bitmap, Base64 text, files and HTTP URLs, center-crop them, and pass new files to
 * the media scanner. The only instance method is init, and until it runs the size fields keep
 * their 480 by 720 defaults and both context fields stay null. scanFileToGallery hands a file to
 * MediaScannerConnection, and when the scan finishes, onScanCompleted broadcasts the URI the
 * scanner reported. Most helpers catch their failures, print the stack trace and return null or
 * false instead of throwing.
 */
package app.executor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapUtil {
    public static final String TAG = "BitmapUtil";
    public static int screenWidth = 480;
    public static int screenHeight = 720;
    /**
     * Set at class load from the two defaults (720 * 480 = 345600); later writes to screenWidth or
     * screenHeight do not update it unless init recomputes it.
     */
    public static int screenArea = screenHeight * screenWidth;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;

    /**
     * Stores both contexts and reads the default display's pixel size from topActivity, so later
     * readers see the real screen instead of the defaults; topActivity must be non-null, and
     * because the method is not static a BitmapUtil instance is needed to call it.
     */
    public void init(Context cxt, Activity topActivity) {
        BitmapUtil.appContext = cxt;
        BitmapUtil.currentActivity = topActivity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        topActivity.getWindowManager()
                .getDefaultDisplay().getMetrics(displayMetrics);
        BitmapUtil.screenWidth = displayMetrics.widthPixels;
        BitmapUtil.screenHeight = displayMetrics.heightPixels;
        // Recomputed after both sides are replaced so the area matches the new size.
        screenArea = screenHeight*screenWidth;
    }


    /**
     * Returns quietly for a missing file; otherwise the scan runs asynchronously and its callback
     * passes the same context, the scanned path and the content URI to onScanCompleted.
     */
    public static void scanFileToGallery(Context context, File newFile) {
        if (!newFile.exists()) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{newFile.getAbsolutePath()}, null, (path, uri) ->
                onScanCompleted(context, path, uri));
    }

    /**
     * Base64编码
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 80 does not change the output; Base64.DEFAULT
        // breaks the encoded text into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }


    /**
     * Cut the large image into a small image.
     *
     * @param bitmap   Large image bitmap
     * @param percent1 Relative width to original image
     * @param percent2 Relative height to original image
     * @return The cut bitmap
     */
    public static Bitmap cropCenter(Bitmap bitmap, double percent1, double percent2) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 1是保留比例
        double w = width * (1 - percent1) / 2;
        double h = height * (1 - percent2) / 2;
        // A null matrix with filtering off copies the pixels at their original scale.
        Bitmap result = Bitmap.createBitmap(bitmap, (int) w, (int) h, (int) (width * percent1), (int) (height * percent2), null, false);
        return result;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // The isRecycled check makes a second call on the same bitmap do nothing; the bitmap
        // itself must not be null.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    public static String fileToBase64(String path) {
        String base64 = null;
        InputStream in = null;
        // An empty or null path returns null before any stream is opened.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            in = new FileInputStream(path);
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure, including a missing file, leaves base64 null; the finally block closes
            // the stream whether or not the read succeeded.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }



    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE carrying the URI the scanner reported, using the
     * context passed in.
     */
    public static void onScanCompleted(Context context, String path, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }




    /**
     * bitmap 保存为图片
     *
     * @return 是否保存成功
     */
    public static boolean saveBitmapAsJpeg(String path, Bitmap bitName) {
        // Empty path or null bitmap fails at once with false.
        if (TextUtils.isEmpty(path) || bitName == null)
            return false;

        File f = new File(path);
        // An existing file is deleted so the write starts fresh; otherwise missing parent
        // directories are created, which needs the path to have a parent.
        if (f.exists()) {
            f.delete();
        } else {
            File parentFile = f.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            // JPEG keeps no alpha channel, so transparency in the bitmap is lost in the saved
            // file.
            bitName.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException gives false.
            return false;
        }
        return true;


    }


    /**
     * 解析base64图片
     *
     * @param base64Data base64编码数据
     * @return bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        Bitmap bitmap = null;
        try {
            // Text that is not valid Base64 makes decode throw IllegalArgumentException, which is
            // caught and returns null; valid Base64 that holds no image makes decodeByteArray
            // return null.
            byte[] bitmapArray = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 从网络流中加载后图片
     *
     * @param path 网络图片加载路径
     * @return 加载后图片，null代表该图片不可加载
     */
    public static Bitmap loadUrlBitmap(String path) {
        Bitmap bmp = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(path);
            // The cast needs an http or https URL.
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();

            // The try-with-resources closes the input stream before the finally block disconnects.
            try (InputStream inputStream = urlConnection.getInputStream()) {
                //读入输入流内容，并转换成Bitmap
                bmp = BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException ioExp) {
            // Any IOException, including a malformed URL or a failed connection, returns null.
            bmp = null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return bmp;
    }



}
