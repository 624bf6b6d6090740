/*
 * Android helpers for bitmaps and the device screen: Base64 encoding of bitmaps and files and
 * decoding back, centre cropping, saving as JPEG, downloading over HTTP, and asking the media
 * scanner to index a file. Screen size is kept in public static fields that start at 480x720 and
 * change only when init runs with an activity. appContext and activity are also static and hold
 * whatever init was last given.
 */
package app.device;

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

    public static int screenWidth = 480, screenHeight = 720;
    /**
     * Computed once at class load (720 * 480 = 345600), so it is only correct for new dimensions
     * when init recomputes it.
     */
    public static int screenArea = screenHeight * screenWidth;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;

    /**
     * Does nothing when the file is missing. Otherwise the scanner indexes the path, with the MIME
     * type left null so it is guessed, and once it reports a content uri a scan broadcast is sent
     * for that uri as well.
     */
    public static void scanMediaFile(Context ctx, File file) {
        if (!file.exists()) {
            return;
        }
        MediaScannerConnection.scanFile(ctx, new String[]{file.getAbsolutePath()}, null, (path, uri) -> {
            sendScanBroadcast(ctx, path, uri);
        });
    }

    /**
     * PNG is lossless, so the quality value 80 has no effect. Base64.DEFAULT output contains line
     * breaks, and decodeBase64 accepts them with the same flag.
     */
    public static String encodeToBase64(Bitmap bitmap) {// base64处理
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] imgBytes = baos.toByteArray();
        String encode = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        return encode;
    }

    /**
     * 将bitmap的中心部分进行裁剪。通过配置参数进行宽度、高度裁剪比例。
     *
     * @param imgBitmap   原始图像
     * @param widthRatio  裁剪的宽度比例
     * @param heightRatio 裁剪的高度比例
     * @return 处理好的bitmap
     */
    public static Bitmap cropCenter(Bitmap imgBitmap, final double widthRatio,
                                    final double heightRatio) {
        // Example: a 1000x800 source with widthRatio 0.5 and heightRatio 0.75 gives a 500x600
        // region starting at (250, 100). Ratios must lie in (0, 1]: above 1 the start goes
        // negative, and at 0 the size is 0, and createBitmap throws in both cases.
        final int srcW = imgBitmap.getWidth();
        final int srcH = imgBitmap.getHeight();
        // 计算裁剪后的图像宽度，高度
        final int newW = (int) (widthRatio * srcW);
        final int newH = (int) (heightRatio * srcH);
        // 计算裁剪的图像起点位置
        final int newStartX = (int) (srcW * (1 - widthRatio) / 2);
        final int newStartY = (int) (srcH * (1 - heightRatio) / 2);
        Bitmap image = Bitmap.createBitmap(imgBitmap, newStartX, newStartY, newW,
                newH, null, false);
        return image;
    }

    /**
     * 回收Bitmap
     *
     * @param bitmap bitmap
     */
    public static void recycleBitmap(Bitmap bitmap) {
        // Prevents recycling the same bitmap twice. A null bitmap throws NullPointerException.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 将图片转换为Base64
     *
     * @param picPath 图片文件路径
     */
    public static String fileToBase64(String picPath) {
        String base64Str = null;
        // A null or empty path returns null without touching the file system. Any read failure is
        // printed and also yields null. The whole file goes into one buffer sized by available().
        if (TextUtils.isEmpty(picPath)) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(picPath);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64Str;
    }

    public static void sendScanBroadcast(Context context, String path, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 保存图片
     */
    public static boolean saveBitmap(String path, Bitmap bit) {
        // Returns false for an empty path or a null bitmap. An existing file is deleted first;
        // otherwise missing parent directories are created so the stream can open. The bitmap is
        // written as JPEG at quality 100, and true means the stream closed without an IOException.
        if (TextUtils.isEmpty(path) || bit == null) {
            return false;
        }
        File file = new File(path);

        if (file.exists()) {
            file.delete();
        } else {

            File fileDir = file.getParentFile();
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bit.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /***
     * 把字符串转为bitmap
     */
    public static Bitmap decodeBase64(String bitmapString) {
        // Malformed Base64 makes Base64.decode throw, which is printed and gives null. Bytes that
        // are not a decodable image also leave the result null.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(bitmapString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 根据网络连接来获取Bitmap
     *
     * @param iconUrl URL地址
     * @return Bitmap图片对象
     */
    public static Bitmap downloadBitmap(String iconUrl) {
        // This is a blocking network call, so run it off the main thread. Only IOException is
        // caught and turned into a null result. The input stream is closed by try-with-resources
        // before finally disconnects the connection.
        Bitmap bm = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(iconUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                bm = BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bm;
    }

    /**
     * Although this is an instance method, it writes the static fields, so every user of
     * BitmapUtil sees the new values. The area is recomputed here, e.g. 1080x1920 gives 2073600.
     */
    public void init(Context context, Activity activity) {
        appContext = context;
        BitmapUtil.activity = activity;

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenArea = screenHeight * screenWidth;
    }
}
