/*
 * Stand-in for gpuimage-plus's image view (org.wysaid, not served; a GL renderer). It shows the bitmap
 * it is given scaled to fill the view, and hands back a copy of it as the "result" (no filter runs).
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private Bitmap image;
    private DisplayMode displayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;
    private final Rect dst = new Rect();

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        post(callback::surfaceCreated);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        post(() -> callback.get(image == null ? null : image.copy(Bitmap.Config.ARGB_8888, false)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(image, null, dst, null);
        }
    }
}
