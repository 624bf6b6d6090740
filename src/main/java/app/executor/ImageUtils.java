/*
 * Static helpers decode, resize, crop, rotate, round off, compress and save bitmaps, and build a
 * watermarked JPEG. Full decodes use defaultDecodeOptions; the sampled loaders first decode only
 * the bounds, pass them to calculateInSampleSize, then decode again at that sample size. The
 * watermark flow begins in saveWatermarkedImage, which checks its inputs on the caller's thread
 * and runs watermarkAndSave on a new thread. That thread draws through drawWatermark,
 * getCenteredRect and centerCrop, writes with saveAsJpeg and reports through ImageCallback. Some
 * helpers recycle the bitmaps they receive, so callers must not reuse those bitmaps afterwards.
 */
package app.executor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap Tools: Process or convert Bitmap
 * Build watermark images or save files
 */
public class ImageUtils {
    public static final String TAG = "x6.c";

    /**
     * Process the image rotation
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotationPadding) {
        // Rotates about the center, reads where that puts the origin, then shifts so the rotated
        // image fills a canvas with width and height swapped. For a 400x300 bitmap at 90 degrees
        // the top-left corner must land at x = 300, the old height; any other value places that
        // corner at (0, width), which is where a 270-degree turn sends it, y = 400 for the same
        // bitmap.
        Matrix matrix = new Matrix();
        matrix.setRotate(rotationPadding, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        float translateX = 0;
        float translateY = 0;
        if (rotationPadding == 90) {
            translateX = bitmap.getHeight();
            translateY = 0;
        } else {
            translateX = 0;
            translateY = bitmap.getWidth();
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];
        matrix.postTranslate(translateX - x1, translateY - y1);
        // The canvas swaps the source's dimensions, so a 400x300 input gives a 300x400 result.
        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(bitmap, matrix, paint);
        return canvasBitmap;
    }



    /**
     * Bitmap to Bytes Data
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap){
        // A null bitmap returns null without compressing.
        if (bitmap == null){
            return null;
        }
        byte[] imgBytes = null;
        try {
            ByteArrayOutputStream jpgBaos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, jpgBaos);
            imgBytes = jpgBaos.toByteArray();
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
        return  imgBytes;
    }

    /**
     * Needs options filled by an inJustDecodeBounds pass. For a 4000x3000 image and a 1000x1000
     * request, heightRatio = round(3.0) = 3 and widthRatio = round(4.0) = 4, so the sample size is
     * 4 and the decode is about 1000x750; BitmapFactory may use a power of two at or below the
     * value given.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the largest ratio as inSampleSize value, so that both
            // dimensions of the decoded image fit the requested height and width.
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        // Keeps the result at least 1, the value that means no subsampling.
        return inSampleSize >= 1? inSampleSize : 1;
    }

    /**
     * Create new file to save the image
     */
    public static File copyImageToDirectory(Context context, String oldPath, File newFile) {
        // newFile is used as the target directory and replaced by a file inside it named from the
        // current time in milliseconds plus the source file's extension. The copy runs in 1 KB
        // chunks, a media-scan broadcast follows, and a missing source or any exception returns
        // null.
        try {
            File srcFile = new File(oldPath);
            if (!srcFile.exists())
                return null;
            // prepare to copy image
            newFile = new File(newFile.getAbsolutePath()+ File.separator
                    + System.currentTimeMillis()+ "."+FileUtil.getFileExtension(oldPath));
            FileInputStream inputStream = new FileInputStream(oldPath);
            FileOutputStream outputStream = new FileOutputStream(newFile.getAbsolutePath());
            byte[] buffer = new byte[1024]; int readBytes = 0;
            while ((readBytes = inputStream.read(buffer))!=-1){
                outputStream.write(buffer,0,readBytes);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://"+newFile.getAbsolutePath())));
            return newFile;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    public static Bitmap cropToAspectRatio(
            int heightAspectRatio, int widthAspectRatio, Bitmap originalBitmap) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        int width = originalWidth;
        int height = originalHeight;

        // Compares the bitmap's height-to-width ratio with the requested one and trims only the
        // side in excess. For a 1000x1000 bitmap with heightAspectRatio 9 and widthAspectRatio 16,
        // 1.0 > 0.5625, so height becomes (int)(1000 * 0.5625) = 562 and width stays 1000.
        if ((originalHeight / (double) originalWidth) > (heightAspectRatio / (double) widthAspectRatio)) {
            // Excess height
            height = (int) (originalWidth * (heightAspectRatio / (double) widthAspectRatio));
        } else {
            // Excess width
            width = (int) (originalHeight / (heightAspectRatio / (double) widthAspectRatio));
        }
        return centerCrop(originalBitmap, width, height);
    }

    /**
     * Create cropping the center of the original image
     */
    public static Bitmap centerCrop(Bitmap originalBitmap, int newWidth, int newHeight) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // Returns null when the requested size exceeds the bitmap in either direction.
        if (newWidth > width || newHeight > height)
            return null;

        // Offsets round down and the crop size is rebuilt from them as width - 2 * x, so for width
        // 1001 and newWidth 600, x = 200 and the crop is 601 wide; an odd difference gives one
        // pixel more than requested.
        int xPosition = (width - newWidth)/2;
        int yPosition = (height - newHeight)/2;
        return Bitmap.createBitmap(originalBitmap,xPosition,
                yPosition,width - 2 * xPosition, height - 2 * yPosition);
    }

    /**
     * Scan and generate catalogs by MediaScanner
     */
    @SuppressLint("MissingPermission")
    public static void scanMediaFile(Context context, File file){
        // A null or missing file does nothing; otherwise a scan broadcast is sent for its file
        // URI.
        if(null == file || !file.exists())
            return;
        String absolutePath = file.getAbsolutePath();
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://"+absolutePath)));
    }


    /**
     * Fit a rect with the aspect ratio of the original rect centered inside the target size
     * @param originalRect The rect whose aspect ratio is kept
     * @param targetWidth The width of the target rect
     * @param targetHeight The height of the target rect
     * @return The centered rect inside targetWidth and targetHeight
     */
    public static Rect getCenteredRect(Rect originalRect,int targetWidth, int targetHeight){
        // Height-to-width ratios decide which side fits. For a 1080x1920 target (1.78) and a
        // 4000x3000 original (0.75), the original is wider, so iRealHeight = (int)(1080 * 0.75) =
        // 810, verticalPadding = (1920 - 810) / 2 = 555, and the result is (0, 555, 1080, 1365).
        final double targetHeightWidthRate = (double) targetHeight / (double) targetWidth;
        final double originalRectHeightWidthRate = (double) originalRect.height() / (double) originalRect.width();
        int horizontalPadding = 0;
        int verticalPadding;
        if (originalRectHeightWidthRate > targetHeightWidthRate){
            // Taller than the target: fit the height and pad left and right
            int iRealWidth = (int)(targetHeight / originalRectHeightWidthRate);
            horizontalPadding = (targetWidth - iRealWidth) / 2;
            verticalPadding = 0;
        }else {
            // Wider than the target: fit the width and pad top and bottom
            int iRealHeight = (int)(targetWidth * originalRectHeightWidthRate);
            verticalPadding = (targetHeight - iRealHeight) / 2;
        }
        return new Rect(horizontalPadding, verticalPadding, targetWidth - horizontalPadding, targetHeight - verticalPadding);
    }

    /**
     * Scale the size of bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight){
        // The result has exactly newWidth x newHeight scale factors. origin is recycled here unless
        // it is returned itself, so callers must not use it afterwards.
        if (origin == null)
            return null;
        int height = origin.getHeight();
        int width = origin.getWidth();
        // For a 200x100 origin scaled to 50x50 the factors are 0.25 and 0.5, and createBitmap
        // applies them to give 50x50.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can return origin itself, for example when both factors are 1, which is why
        // recycling is limited to the case where a new bitmap came back.
        if (newBitmap != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return newBitmap;
    }



    /**
     * Load a bitmap from an asset file
     */
    public static Bitmap loadAssetBitmap(Context context,String fileName){
        // Returns null if the asset cannot be opened or its bytes are not a decodable image.
        Bitmap image = null;
        try{
            InputStream is = context.getAssets().open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        }catch (IOException ioExp){
            ioExp.printStackTrace();
        }
        return image;
    }

    /**
     * Decode the bitmap behind a URI with the default decode options
     * @param originalUri The origin uri which might be used to get the bitmap
     * @return The decoded bitmap, or null if it could not be loaded
     */
    @SuppressLint("MissingPermission")
    public static Bitmap loadUriBitmap(Uri originalUri, Context context) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            // Any exception while opening or decoding is caught, and null is returned.
            inputStream = context.getContentResolver().openInputStream(originalUri);
            BitmapFactory.Options options = defaultDecodeOptions();
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return bitmap;
    }

    @SuppressLint("MissingPermission")
    public static Bitmap loadFileBitmap(final File bitmapFile){
        // A missing file returns null; an existing file that is not an image also gives null from
        // decodeFile.
        if (!bitmapFile.exists())
            return null;

        final String filepath = bitmapFile.getAbsolutePath();
        return decodeBitmapFile(filepath);
    }

    @SuppressLint("MissingPermission")
    public static Bitmap decodeBitmapFile(String filepath) {
        // Decodes at full size with the shared default options.
        BitmapFactory.Options options = defaultDecodeOptions();
        return BitmapFactory.decodeFile(filepath, options);
    }

    @SuppressLint("MissingPermission")
    public static Bitmap loadSampledUriBitmap(Uri originalUri, Context context, int newWidth, int newHeight) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            // Two passes are needed: the first reads only the image size to choose a sample size,
            // the second decodes the pixels at that size.
            inputStream = context.getContentResolver().openInputStream(originalUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream,null,options);
            int sampleSize = calculateInSampleSize(options,newWidth,newHeight);
            inputStream.close();
            // The bounds pass consumed the stream, so open it again
            inputStream = context.getContentResolver().openInputStream(originalUri);
            // New default options clear inJustDecodeBounds, so this pass decodes real pixels.
            options = defaultDecodeOptions();
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Scale the big file to a sampled layoutParam size bitmap
     * @param bitmapFile Specified file to scale size
     * @param expectWidth Width optional to scale to
     * @param expectHeight Height optional to scale to
     * @return Scaled bitmap of the target file
     */
    @SuppressLint("MissingPermission")
    public static Bitmap loadSampledFileBitmap(final File bitmapFile,
                                            int expectWidth, int expectHeight){
        // Converts the file to its absolute path and decodes it at the sample size chosen for the
        // expected size.
        return loadSampledBitmap(bitmapFile.getAbsolutePath(), expectWidth, expectHeight);
    }


    @SuppressLint("MissingPermission")
    public static Bitmap loadSampledBitmap(String filePath, int expectWidth, int expectHeight){
        // Same two-pass scheme as the Uri loader, but decodeFile reopens the path itself; a
        // 4000x3000 file with a 1000x1000 request decodes with sample size 4.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath,options);
        int sampleSize = calculateInSampleSize(options,expectWidth,expectHeight);
        options = defaultDecodeOptions();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath,options);
    }

    /**
     * compress bitmap to PNG  bytes
     */
    public static byte[] compressToPngBytes(Bitmap srcBitmap){
        // Null input returns null; an IOException while closing the buffer is caught and also
        // leaves null.
        if (srcBitmap == null)
            return null;
        byte[] result  = null;
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            srcBitmap.compress(Bitmap.CompressFormat.PNG,100,baos);
            result = baos.toByteArray();
            baos.close();
        }catch (IOException ioExp){
            ioExp.printStackTrace();
        }
        return result;
    }

    public static BitmapFactory.Options defaultDecodeOptions(){
        // Each call builds new Options with its own 12 KB scratch buffer, so a caller can change
        // fields such as inSampleSize without affecting other decodes.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = false;
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        options.inInputShareable = true;
        options.inPurgeable = true;
        options.inScaled = true;
        options.inPreferQualityOverSpeed = false;
        options.inTempStorage = new byte[12*1024];
        return options;
    }
    public static void watermarkAndSave(
            int waterMarkWidth,
            int waterMarkHeight,
            Bitmap srcBitmap,
            Bitmap watermarkBitmap,
            File newFile,
            ImageCallback callback,
            String filePath
    ) {
        Bitmap bitmap = null;
        try {
            // Add watermak
            bitmap = drawWatermark(waterMarkWidth, waterMarkHeight, srcBitmap, watermarkBitmap);
            // Save the new bitmap
            saveAsJpeg(bitmap, newFile.getAbsolutePath());
            // saveAsJpeg catches its own write errors and still returns the File, so a missing or
            // empty file is turned into an IOException here to reach the error path.
            if (!newFile.isFile() || newFile.length() == 0)
                throw new IOException("JPEG write failed");

            // Release useless resource
            watermarkBitmap.recycle();
            // On success all three bitmaps are recycled, including the two the caller supplied.
            srcBitmap.recycle();
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // Each bitmap is recycled only if it exists and is not recycled already, since the
            // failure may have happened before or after some were created or freed.
            if (null != watermarkBitmap && !watermarkBitmap.isRecycled())
                watermarkBitmap.recycle();

            if (null != srcBitmap && !srcBitmap.isRecycled())
                srcBitmap.recycle();

            if (null != bitmap && !bitmap.isRecycled())
                bitmap.recycle();

            // The callback gets a fixed message; the original exception is only printed.
            callback.onError(new Exception("图片保存出错"));
            return;
        }
        // Call back to user
        callback.onSuccess(filePath);
    }

    public static Bitmap drawWatermark(int waterMarkWidth, int waterMarkHeight, Bitmap srcBitmap, Bitmap watermarkBitmap) {
        // The canvas takes the watermark's size in RGB_565, so the result has no alpha. srcBitmap
        // is fitted inside it, the watermark is fitted over it the same way, then the canvas is
        // cropped to the area srcBitmap covered. With a 1080x1920 canvas and a 4000x3000 source,
        // the source fills (0, 555, 1080, 1365) and centerCrop returns the 1080x810 region from
        // offset (0, 555).
        Bitmap bitmap = Bitmap.createBitmap(
                waterMarkWidth,
                waterMarkHeight,
                Bitmap.Config.RGB_565
        );
        // Draw the bitmap of srcBitmap
        Canvas canvas = new Canvas(bitmap);
        Rect originalSize = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        Rect targetSize = getCenteredRect(
                originalSize,
                waterMarkWidth,
                waterMarkHeight
        );
        int resultWidthOfOriginal = targetSize.width();
        int resultHeightOfOriginal = targetSize.height();
        canvas.drawBitmap(srcBitmap, originalSize, targetSize, null);

        // Draw the watermark
        Rect waterMarkSize = new Rect(0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight());
        Rect waterMarkTargetSize = getCenteredRect(
                waterMarkSize,
                waterMarkWidth,
                waterMarkHeight
        );
        canvas.drawBitmap(watermarkBitmap, waterMarkSize, waterMarkTargetSize, null);
        Bitmap croppedBitmap = centerCrop(bitmap,resultWidthOfOriginal,resultHeightOfOriginal);
        // The canvas bitmap is mutable, so the crop is a separate bitmap and recycling the canvas
        // leaves the returned one intact.
        bitmap.recycle();
        return croppedBitmap;
    }

    /**
     * In watermarkAndSave exactly one of the two methods is called per run; saveWatermarkedImage
     * may call onError on the caller's thread before any worker starts.
     */
    public interface ImageCallback {
        void onSuccess(@NonNull String filePath);

        void onError(@NonNull Exception ex);
    }

    /**
     * Merge two bitmaps into one, the first bitmap is drawn as the background
     */
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap frontground) {
        // Either bitmap being null returns null.
        if (background == null || frontground == null)
            return null;

        int waterMarkWidth = background.getWidth();
        int waterMarkHeight = background.getHeight();

        // The output keeps the background's size unless frontground is wider, in which case both
        // of frontground's dimensions are used; each bitmap is then stretched over the whole
        // output, so aspect ratios are not kept. An 800x600 background with a 1000x500 frontground
        // gives 1000x500 with the background squeezed into it.
        if (waterMarkWidth < frontground.getWidth()) {
            waterMarkWidth = frontground.getWidth();
            waterMarkHeight = frontground.getHeight();
        }

        Bitmap dstBitmapMerge = Bitmap.createBitmap(
                waterMarkWidth,
                waterMarkHeight,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(dstBitmapMerge);
        Rect originalSize = new Rect(0, 0, waterMarkWidth, waterMarkHeight);
        canvas.drawBitmap(
                background,
                new Rect(0, 0, background.getWidth(), background.getHeight()),
                originalSize,
                null
        );
        Rect waterMarkTargetSize = new Rect(
                0,
                0,
                waterMarkWidth,
                waterMarkHeight
        );
        canvas.drawBitmap(
                frontground,
                new Rect(0, 0, frontground.getWidth(), frontground.getHeight()),
                waterMarkTargetSize,
                null
        );
        canvas.save();
        canvas.restore();
        return dstBitmapMerge;
    }

    public static void saveWatermarkedImage(@NonNull Bitmap originalBitmap, @NonNull Bitmap watermarkBitmap, String filePath, @NonNull ImageCallback callback) {
        // The target file is deleted, or its parent directories created, before the bitmaps are
        // checked, so an early error still leaves any old file removed.
        final File newFile = new File(filePath);
        if (newFile.exists()) {
            newFile.delete();
        } else {
            File parentFile = newFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }

        // Checks null and recycled states at run time even though the parameters are marked
        // NonNull.
        if (originalBitmap == null || originalBitmap.isRecycled()) {
            callback.onError(new Exception("拍照失败！"));
            return;
        }

        if (watermarkBitmap == null || watermarkBitmap.isRecycled()) {
            callback.onError(new Exception("保存失败，水印层内容获取失败！"));
            return;
        }

        // Final size
        final int waterMarkWidth = watermarkBitmap.getWidth();
        // The watermark's size sets the canvas size for drawWatermark.
        final int waterMarkHeight = watermarkBitmap.getHeight();
        // Each call starts its own thread and returns at once; the result arrives only through the
        // callback.
        new Thread(
                () -> ImageUtils.watermarkAndSave(
                        waterMarkWidth,
                        waterMarkHeight,
                        originalBitmap,
                        watermarkBitmap,
                        newFile,
                        callback,
                        filePath
                )
        ).start();
    }



    @SuppressLint("MissingPermission")
    public static File saveAsJpeg(Bitmap srcBitmap, String filepath){
        // Always returns the File object, even if compression or writing failed, so callers must
        // check the file itself, as watermarkAndSave does.
        File resultFile = new File(filepath);
        if (resultFile.exists())
            resultFile.delete();
        FileOutputStream fileOutputStream = null;
        try{
            fileOutputStream = new FileOutputStream(resultFile,false);
            srcBitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        }catch (Exception ex){
            ex.printStackTrace();
            // On failure the stream is flushed and closed if it was opened.
            if (fileOutputStream != null){
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultFile;
    }

    @SuppressLint("MissingPermission")
    public static File compressImageFile(String srcPath, String desPath, int expectWidth, int expectHeight){
        // Decodes a sampled copy of srcPath and writes it to desPath at quality 100 in the format
        // FileUtil chooses for the source path.
        Bitmap srcBitmap = loadSampledBitmap(srcPath,expectWidth,expectHeight);
        File resultFile = new File(desPath);
        if (resultFile.exists())
            resultFile.delete();
        FileOutputStream fileOutputStream = null;
        try{
            fileOutputStream = new FileOutputStream(resultFile,false);
            // If the decode returned null, the exception here is caught, so desPath can be left as
            // an empty file and still be returned.
            srcBitmap.compress(FileUtil.getCompressFormat(srcPath),100,fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        }catch (Exception ex){
            ex.printStackTrace();
            if (fileOutputStream != null){
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Recycles only the decoded copy; the source file and the input paths are left untouched.
        if (null != srcBitmap && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return resultFile;
    }

    public static Bitmap toRoundedCorners(Bitmap bitmap, int radius){
        // The result is a new ARGB_8888 bitmap the same size as the input, with transparent
        // corners cut at the given radius; a radius of 0 keeps square corners, and the input
        // bitmap is not recycled.
        Bitmap polygonBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The srcBitmap information drawn on the polygon cache
        Canvas drawCanvas = new Canvas(polygonBitmap);
        Paint drawPaint = new Paint();
        // The area to draw
        Rect drawRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Create a rectangular RectF object because drawRoundRect requires RectF
        RectF rectF = new RectF(drawRect);

        // Setting anti-aliasing
        drawPaint.setAntiAlias(true);
        // Fills the canvas with transparent
        drawCanvas.drawARGB(0, 0, 0, 0);
        // Use an opaque color for drawing rounded corners so that after the two figures overlap, the intersection part of the pattern is reserved, and the others are filtered out
        drawPaint.setColor(0xff424242);
        // Draw a rounded corner rectangle with a radius of radius
        drawCanvas.drawRoundRect(rectF, radius, radius, drawPaint);
        // Set the PorterDuff.Mode.SRC_IN mode so that only the intersection region is shown
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Draw srcBitmap
        drawCanvas.drawBitmap(bitmap, drawRect, drawRect, drawPaint);
        return polygonBitmap;
    }



}
