/*
 * Three callbacks must be implemented: the flash state, the taken Bitmap and any failure during
 * capture. The other three are optional state notices that do nothing by default.
 */
package app.camera;

import android.graphics.Bitmap;

/**
 * What CameraPhotoHelper reports to its page. A page that shows no state for full frame, the silent
 * shutter or the camera in use can leave those three out.
 */
public interface PhotoListener {

    void onFlashChanged(boolean on);

    default void onFullFrameChanged(boolean fullFrame) {
    }

    default void onShutterChanged(boolean enabled) {
    }

    default void onCameraChanged(boolean backCamera) {
    }

    void onPictureTaken(Bitmap bitmap);

    void onError(Exception e);
}
