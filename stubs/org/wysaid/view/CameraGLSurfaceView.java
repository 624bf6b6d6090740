/*
 * Stand-in for gpuimage-plus's camera preview view (org.wysaid, not served; a camera and a GL renderer).
 * It is a plain view filled with one colour where the preview would be; takePicture delivers a plain
 * image of the preview size, turned upright (the camera reports it sideways), on the main thread, as
 * the library does after a shot.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends View {

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    private static final int PREVIEW_COLOR = Color.rgb(96, 125, 139);

    protected boolean fitFullView;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void onResume() {
        cameraInstance().tryOpenCamera(cameraInstance().isBackFacing());
        invalidate();
    }

    public void presetCameraForward(boolean isBackCamera) {
        cameraInstance().tryOpenCamera(isBackCamera);
    }

    public void presetRecordingSize(int width, int height) {
        cameraInstance().setPreferPreviewSize(width, height);
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void switchCamera() {
        cameraInstance().tryOpenCamera(!cameraInstance().isBackFacing());
    }

    public boolean setFlashLightMode(String mode) {
        cameraInstance().setFlashMode(mode);
        return true;
    }

    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback focusCallback) {
        focusCallback.onAutoFocus(true, null);
    }

    public void takePicture(final TakePictureCallback callback, Camera.ShutterCallback shutterCallback,
                            String config, float intensity, boolean isFrontMirror) {
        if (shutterCallback != null) {
            shutterCallback.onShutter();
        }
        final CameraInstance camera = cameraInstance();
        post(() -> {
            Bitmap shot = Bitmap.createBitmap(camera.previewHeight(), camera.previewWidth(), Bitmap.Config.ARGB_8888);
            shot.eraseColor(PREVIEW_COLOR);
            callback.takePictureOK(shot);
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(PREVIEW_COLOR);
    }
}
