/*
 * Crops bitmaps around their centre: cropToAspect keeps the full width or full height and sizes
 * the other side so height to width equals targetWidth to targetHeight, then cropCenter cuts that
 * region from the middle.
 */
package app.camera;

import android.graphics.Bitmap;

public class BitmapCropper {

    public static Bitmap cropToAspect(int targetWidth, int targetHeight, Bitmap originalBitmap) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Target sides are swapped against the bitmap: targets 1920x1080 on a 1080x2400 bitmap
        // give ratio 1.78, below 2.22, so the result is 1080 wide and 1080*1.78=1920 high.
        double aspectRatio = (double) targetWidth / (double) targetHeight;

        double heightRatio = originalHeight / (double) originalWidth;

        int croppedWidth;
        int croppedHeight;

        if (heightRatio > aspectRatio) {
            croppedWidth = originalWidth;
            croppedHeight = (int) (croppedWidth * aspectRatio);
        } else {
            croppedHeight = originalHeight;
            // Otherwise the full height stays: a 1080x1600 bitmap gets 1600/1.78=900 wide.
            croppedWidth = (int) (croppedHeight / aspectRatio);
        }

        return cropCenter(originalBitmap, croppedWidth, croppedHeight);
    }

    public static Bitmap cropCenter(Bitmap src, int w, int h) {
        int width = src.getWidth();
        int height = src.getHeight();
        if (w > width || h > height)
            return null;

        int x = (width - w) / 2;
        int y = (height - h) / 2;

        // The size comes from the offsets, so an odd leftover adds one pixel: width 1080 and w
        // 1079 give x 0 and a 1080-wide result.
        return Bitmap.createBitmap(src, x, y, width - 2 * x, height - 2 * y);
    }

}
