/*
 * Drives a GL camera preview for taking still photos. The constructor wires the shutter button to
 * takePhoto, setPreviewSize presets camera direction and recording size, and onResume resumes the
 * view, records its size and adds tap-to-focus. takePhoto crops each capture first to the camera
 * preview's aspect, then to the view's aspect, and unless fullFrame is set cuts the cropTop and
 * cropBottom margins before passing the bitmap to the PhotoListener. The switch and toggle methods
 * flip one setting and report it to the listener, so a listener must be set before they run.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import org.wysaid.camera.CameraInstance;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

public class CameraPhotoHelper {

    /**
     * Read by setPreviewSize to preset the camera direction and flipped by switchCamera;
     * setFrontCamera only changes this field.
     */
    public boolean backCamera = true;//前后置摄像头
    public AppCompatActivity activity;

    /**
     * Receives each setting change, photo and error; it is called without a null check.
     */
    public PhotoListener listener;
    public View shutterButton;
    public CameraRecordGLSurfaceView cameraView;
    /**
     * The constructor only stores the builder value; the view's flash mode changes only in
     * toggleFlash and applySettings.
     */
    public boolean flashEnabled;
    public boolean shutterEnabled;
    /**
     * When false, takePhoto removes cropTop and cropBottom from the photo.
     */
    public boolean fullFrame;
    /**
     * onResume fills these with the view's height and width swapped. They stay zero until that
     * posted task runs.
     */
    public int windowWidth;
    public int windowHeight;
    public int previewWidth, previewHeight;
    /**
     * Margins measured against previewWidth; takePhoto scales them to the photo's width.
     */
    public int cropTop, cropBottom;
    /**
     * Passed to takePicture and null while the shutter is disabled; the constructor does not
     * create it, only setPreviewSize, toggleShutter and applySettings do.
     */
    public SilentShutterCallback shutterCallback;
    /**
     * Handed to takePicture unchanged; null unless setEffectConfig was called.
     */
    public String effectConfig;

    /**
     * The builder must supply a non-null shutter button, since a click listener is attached to it
     * at once.
     */
    public CameraPhotoHelper(@NonNull AppCompatActivity activity, @NonNull Builder builder) {
        this.activity = activity;
        this.shutterButton = builder.shutterButton;
        this.cameraView = builder.cameraView;

        this.flashEnabled = builder.flashEnabled;
        this.fullFrame = builder.fullFrame;
        this.shutterEnabled = builder.shutterEnabled;
        //拍照按钮
        this.shutterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so repeated taps cannot start overlapping captures; takePhoto
                // re-enables it on every path.
                shutterButton.setEnabled(false);
                takePhoto();
            }
        });
    }


    public void release() {
        try {
            // Failures are only printed. cameraView is cleared anyway, and onResume then does
            // nothing.
            CameraInstance.getInstance().stopCamera();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        cameraView = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void onResume() {
        // After release cameraView is null, so this does nothing.
        if (cameraView == null)
            return;
        cameraView.onResume();
        cameraView.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because release may clear cameraView between posting and running
                // this task.
                if (cameraView != null) {
//                    这里左右相反
                    windowWidth = cameraView.getHeight();
                    windowHeight = cameraView.getWidth();
                }
                new StringBuilder().append("TakePhotoHelper,onResume()  windowWidth:").append(windowWidth);
                new StringBuilder().append("TakePhotoHelper, onResume() windowHeight:").append(windowHeight);
            }
        });
        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the first touch of a gesture focuses; other events are consumed so nothing
                // else handles them.
                if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return true;
                }

                // Focus points are fractions of the view: a tap at 540,960 on a 1080x1920 view
                // gives 0.5,0.5.
                float x = motionEvent.getX() / cameraView.getWidth();
                float y = motionEvent.getY() / cameraView.getHeight();

                cameraView.focusAtPoint(x, y, new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean b, Camera camera) {
                        // A failed focus falls back to continuous video focus mode.
                        if (!b)
                            cameraView.cameraInstance().setFocusMode("continuous-video");
                    }
                });

                return true;
            }
        });
    }


    public void setListener(PhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Needs cameraView and listener set; notifies flash, full frame and shutter in that order.
     */
    public void applySettings(boolean flash, boolean fullFrame, boolean shutter) {
        flashEnabled = flash;
        cameraView.setFlashLightMode(flashEnabled ? "on" : "off");
        listener.onFlashChanged(flashEnabled);

        this.fullFrame = fullFrame;
        listener.onFullFrameChanged(fullFrame);

        this.shutterEnabled = shutter;
        if (shutterEnabled) {
            shutterCallback = new SilentShutterCallback();
        } else {
            shutterCallback = null;
        }
        listener.onShutterChanged(shutterEnabled);
    }

    public String getEffectConfig() {
        return effectConfig;
    }

    public boolean isFullFrame() {
        return fullFrame;
    }

    public void setEffectConfig(String effectConfig) {
        this.effectConfig = effectConfig;
    }

    public void setFrontCamera(boolean isFront) {
        backCamera = !isFront;
    }

    /**
     * Returns this for chaining; the margins apply to the next capture when fullFrame is false.
     */
    public CameraPhotoHelper setCropMargins(int top, int bottom) {
        cropTop = top;
        cropBottom = bottom;
        return this;
    }

    /**
     * Reads backCamera, so setFrontCamera must come first for its value to reach the view.
     */
    public void setPreviewSize(final int width, final int height) {
        previewWidth = width;
        previewHeight = height;

        // Registers the loader globally with the native library, replacing any earlier callback.
        CGENativeLibrary.setLoadImageCallback(new AssetBitmapLoader(activity), null);
        cameraView.presetCameraForward(backCamera);
        cameraView.presetRecordingSize(width, height);
        cameraView.setFitFullView(true);

        if (shutterEnabled) {
            shutterCallback = new SilentShutterCallback();
        } else {
            shutterCallback = null;
        }
    }

    public void switchCamera() {
        backCamera = !backCamera;
        cameraView.switchCamera();
        listener.onCameraChanged(backCamera);
    }

    public void toggleFlash() {
        flashEnabled = !flashEnabled;
        cameraView.setFlashLightMode(flashEnabled ? "on" : "off");
        listener.onFlashChanged(flashEnabled);
    }

    public void toggleShutter() {
        shutterEnabled = !shutterEnabled;
        if (shutterEnabled) {
            shutterCallback = new SilentShutterCallback();
        } else {
            shutterCallback = null;
        }
        listener.onShutterChanged(shutterEnabled);
    }

    /**
     * Only changes how the next photo is cropped; nothing is sent to the view.
     */
    public void toggleFullFrame() {
        fullFrame = !fullFrame;
        listener.onFullFrameChanged(fullFrame);
    }

    public void takePhoto() {
        // Every path re-enables shutterButton and calls either onPictureTaken or onError.
        cameraView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(Bitmap bitmap) {
                // A failed capture re-enables the button and reports an error without cropping.
                if (bitmap == null) {
                    shutterButton.setEnabled(true);
                    listener.onError(new NullPointerException("拍照失败"));
                    return;
                }
                Bitmap srcBmp = null;
                Bitmap resultBitmap = null;
                try {
                    CameraInstance c = cameraView.cameraInstance();
                    //根据预览尺寸(不是窗口尺寸)裁剪出拍照时的尺寸
                    Bitmap previewBmp = BitmapCropper.cropToAspect(c.previewWidth(), c.previewHeight(), bitmap);

                    // Cropping may return the same object, so the original is recycled only when a
                    // new bitmap was made.
                    if (!bitmap.isRecycled() && previewBmp != bitmap) {
                        bitmap.recycle();
                    }
                    //根据窗口尺寸裁剪出窗口上显示的尺寸
                    srcBmp = BitmapCropper.cropToAspect(windowWidth, windowHeight, previewBmp);
                    if (!previewBmp.isRecycled() && srcBmp != previewBmp) {
                        previewBmp.recycle();
                    }

                    //如果不是全屏模式，还需要去除窗口顶部和底部的剪裁边距区域尺寸
                    if (!fullFrame) {
                        //根据之前放置的prewiew size缩放
                        double ratio = srcBmp.getWidth() / (double) previewWidth;
                        int top = (int) (cropTop * ratio);
                        int bottom = (int) (cropBottom * ratio);
                        // Keeps the full width; if the height left after both margins is not
                        // positive, createBitmap throws into the catch below.
                        resultBitmap = Bitmap.createBitmap(srcBmp, 0, top, srcBmp.getWidth(), srcBmp.getHeight() - top - bottom);
                    } else {
                        resultBitmap = srcBmp;
                    }
                    shutterButton.setEnabled(true);
                    listener.onPictureTaken(resultBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    new StringBuilder().append("Exception:").append(e.getMessage());
                    shutterButton.setEnabled(true);
                    listener.onError(e);
                }
                // srcBmp is recycled unless it became the result; the bitmap passed to
                // onPictureTaken is left to the listener.
                if (srcBmp != null && !srcBmp.isRecycled() && srcBmp != resultBitmap) {
                    srcBmp.recycle();
                }
            }
        }, shutterCallback, effectConfig, 1.0f, true);
    }


    //通用builder模式
    public static class Builder {
        public View shutterButton;
        public CameraRecordGLSurfaceView cameraView;
        public boolean flashEnabled;
        public boolean shutterEnabled;
        public boolean fullFrame;

        /**
         * The view is required here; setCameraView can replace it, and the boolean options default
         * to false.
         */
        public Builder(CameraRecordGLSurfaceView cameraView) {
            this.cameraView = cameraView;
        }

        /**
         * Must be set before the helper is built, since the helper attaches a click listener to
         * it.
         */
        public Builder setShutterButton(View shutterButton) {
            this.shutterButton = shutterButton;
            return this;
        }

        public Builder setCameraView(CameraRecordGLSurfaceView cameraView) {
            this.cameraView = cameraView;
            return this;
        }

        public Builder setFlashEnabled(boolean enabled) {
            this.flashEnabled = enabled;
            return this;
        }

        public Builder setFullFrame(boolean fullFrame) {
            this.fullFrame = fullFrame;
            return this;
        }

        public Builder setShutterEnabled(boolean enabled) {
            this.shutterEnabled = enabled;
            return this;
        }
    }

    //快门回调，不做任何处理
    public class SilentShutterCallback implements Camera.ShutterCallback {
        /**
         * Does nothing; it only makes the callback non-null while the shutter is enabled.
         */
        @Override
        public void onShutter() {
        }
    }
}
