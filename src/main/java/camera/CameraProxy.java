/*
 * Opens the camera with id "0" on a background HandlerThread. When the device opens, startPreview
 * sizes the texture's buffers, builds a preview request with continuous autofocus, and creates a
 * session whose repeating request streams frames into the texture. The device, session and thread
 * are shared fields set along that path. releaseCamera clears them, and it also runs when the
 * camera disconnects or reports an error. All camera callbacks arrive on backgroundHandler, so
 * startPreview and releaseCamera can run there as well as on the caller's thread. The caller must
 * hold the camera permission; without it the SecurityException is only printed and no preview
 * starts.
 */
package camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.Collections;

/**
 * Camera2 wrapper for the GL preview: opens the back camera and streams it into a SurfaceTexture.
 */
public class CameraProxy {
    public static final String BACK_CAMERA_ID = "0";
    public final CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public SurfaceTexture previewTexture;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public int previewWidth = 1920;
    public int previewHeight = 1080;

    public CameraProxy(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void openCamera(SurfaceTexture texture) {
        // Stored before opening because onOpened calls startPreview, which returns early while
        // previewTexture is null.
        previewTexture = texture;
        backgroundThread = new HandlerThread("CameraProxy");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        try {
            cameraManager.openCamera(BACK_CAMERA_ID, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    releaseCamera();
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    releaseCamera();
                }
            }, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    public void startPreview() {
        if (cameraDevice == null || previewTexture == null) {
            return;
        }
        try {
            // Set before the session is created, since the camera fixes its output size when it
            // configures the Surface; new previewWidth or previewHeight values only apply on the
            // next startPreview.
            previewTexture.setDefaultBufferSize(previewWidth, previewHeight);
            Surface surface = new Surface(previewTexture);
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // releaseCamera may have run while the session was being configured; in that
                    // case the session is not kept and no request starts.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        // No capture callback is passed, so only the frames reach the texture; the
                        // request repeats until the session is closed.
                        session.setRepeatingRequest(builder.build(), null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call more than once and before the camera was opened.
     */
    public void releaseCamera() {
        // Closes in dependency order: the session, then the device, then the thread whose handler
        // their callbacks used; quitSafely lets messages already due run first.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
        }
    }
}
