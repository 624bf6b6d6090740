/*
 * Shows a live camera preview on a TextureView and lets one button freeze it with a single still
 * capture, then restart it. The texture listener opens camera "0" once the surface exists. The
 * device state callback then builds a preview session sized by SizeChooser, and the session
 * callback stores captureSession and starts a repeating preview request. Taps alternate between
 * startMeasure, which stops the repeating request and issues one still request, and openCamera,
 * which reopens the device and so rebuilds the session. Camera requests run on a background
 * HandlerThread, while device and image callbacks run on the main looper.
 */
package com.melririx.worksite.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import dialog.HelpDialog;

import com.melririx.worksite.R;
import com.melririx.worksite.workbase.BaseActivity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.common.PreviewConfig;
import app.common.SizeChooser;
import app.common.DataPrefs;

public class ProtractorActivity2 extends BaseActivity implements View.OnClickListener {

    public String cameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    public CameraManager cameraManager;
    public Handler backgroundHandler;
    public Handler mainHandler;
    /**
     * Set when the TextureView surface first becomes available and never cleared, so onResume
     * reopens the camera only after that first surface callback.
     */
    public boolean hasSurface;
    /**
     * True while the preview is frozen by a still capture; it flips on each tap of the take button
     * and decides which action and label the next tap uses.
     */
    public boolean measuring;
    /**
     * Wraps the TextureView's SurfaceTexture; it is created in createPreviewSession and reused by
     * startMeasure as the still request's target.
     */
    public Surface previewSurface;

    /**
     * Raw map from view id to view, created lazily by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Maps a Surface.ROTATION_* display rotation to the JPEG_ORIENTATION degrees sent with the
     * still request; for example ROTATION_0 gives 90 and ROTATION_90 gives 0.
     */
    public static SparseIntArray jpegOrientations;

    static {
        jpegOrientations = new SparseIntArray();
        jpegOrientations.append(Surface.ROTATION_0, 90);
        jpegOrientations.append(Surface.ROTATION_90, 0);
        jpegOrientations.append(Surface.ROTATION_180, 270);
        jpegOrientations.append(Surface.ROTATION_270, 180);
    }


    public TextureView.SurfaceTextureListener textureListener;

    /**
     * onOpened stores the device before building the session, because createPreviewSession makes
     * no request builder while cameraDevice is null; onDisconnected closes and clears the field so
     * later null checks skip it.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            ProtractorActivity2.this.cameraDevice = cameraDevice;
            createPreviewSession();

        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {

            if (ProtractorActivity2.this.cameraDevice != null) {
                ProtractorActivity2.this.cameraDevice.close();
                ProtractorActivity2.this.cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice device, int error) {

        }
    };

    public boolean allowsCameraUse() {
        return true;
    }

    /**
     * Runs on the main handler when the reader holds a JPEG; it closes the device and hides the
     * TextureView first, then copies plane 0's bytes into a local array.
     */
    private void onImageAvailable(ImageReader reader) {
        // 停止预览
        if (cameraDevice != null) {
            cameraDevice.close();
        }

        View v=findCachedView(R.id.textureView);
        if (v!=null){
            v.setVisibility(View.GONE);
        }

        final Image image = reader.acquireNextImage();
        ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
        byte[] jpeg = new byte[byteBuffer.remaining()];
        byteBuffer.get(jpeg);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onHelpClick(View v) {
        new HelpDialog(context).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cycler_ruler_cjy;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        createTextureListener();
        this.findViewById(R.id.take).setOnClickListener(this);
        ((TextureView) this.findCachedView(R.id.textureView)).setSurfaceTextureListener(textureListener);
        this.findViewById(R.id.pro_back).setOnClickListener(v -> ProtractorActivity2.this.onBackClick(v));
        this.findViewById(R.id.pro_help).setOnClickListener(v -> ProtractorActivity2.this.onHelpClick(v));
    }


    @Override
    public void initData() {
        // The first-run flag defaults to true, so the help dialog appears on the first visit only;
        // the flag is then written false.
        boolean isFirst = (boolean) DataPrefs.getValue(context, DataPrefs.IS_FIRST_PROTRACTOR, true);
        if (isFirst) new HelpDialog(context).show();
        DataPrefs.putValue(context, DataPrefs.IS_FIRST_PROTRACTOR, false);

    }

    /***
     * 清除缓存
     */
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    /***
     * 查找缓存
     */
    public View findCachedView(@IdRes final int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {

        // A null view gives a null id and returns before the comparison, so no unboxing of null
        // happens.
        Integer id = view != null ? view.getId() : null;
        int takeId = ((TextView) findCachedView(R.id.take)).getId();
        if (id == null)
            return;

        // First tap freezes the preview with a still capture; the next tap reopens the camera to
        // resume the live preview.
        if (id == takeId) {
            if(!measuring){
                startMeasure();
                measuring = true;
                ((TextView) findCachedView(R.id.take)).setText("重新测量");
            }else{
                openCamera();

                measuring = false;
                ((TextView) findCachedView(R.id.take)).setText("开始");

            }
        }
    }
    /**
     * Does nothing until onConfigured has set captureSession and cameraDevice is open.
     */
    public final void startMeasure() {
        if (cameraDevice == null || captureSession == null) return;
        try {
            // The still request targets previewSurface, the same surface the session's preview
            // uses, with continuous autofocus and auto-flash exposure.
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(previewSurface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            // 获取设备方向
            int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
            builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientations.get(rotation));
            CaptureRequest request = builder.build();
            // Stopping the repeating preview and dropping pending captures first makes the single
            // still the last frame sent to the surface, so the view stays frozen until the camera
            // is reopened.
            captureSession.stopRepeating();
            captureSession.abortCaptures();
            captureSession.capture(request, null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("WrongConstant")
    public final void createPreviewSession() {
        // Every exception below, checked or runtime (for example a null SurfaceTexture), falls to
        // the empty handler at the end, so the method just returns without a session.
        try {
            // Stays null without an open device; the method still sizes the SurfaceTexture and
            // creates previewSurface before returning at the builder check.
            final CaptureRequest.Builder builder;
            if (cameraDevice != null) {
                builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            } else {
                builder = null;
            }
            SurfaceTexture surfaceTexture = ((TextureView) ProtractorActivity2.this.findCachedView(R.id.textureView)).getSurfaceTexture();
            if (cameraId == null) return;
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            if (characteristics == null) return;
            StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (streamConfigurationMap == null) return;
            Size[] sizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);

            if (sizes == null) return;

            List list = Arrays.asList(sizes);
            // Picks one of the supported SurfaceTexture output sizes against the screen width and
            // height; a null result stops setup before any surface is made.
            Size size = SizeChooser.chooseOptimalSize(true, PreviewConfig.getScreenWidth(this), PreviewConfig.getScreenHeight(this), list);
            if (size == null) return;
            surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            previewSurface = new Surface(surfaceTexture);
            if (builder == null) return;
            builder.addTarget(previewSurface);
            final Surface imageSurface = imageReader.getSurface();

            // The session is configured with both the preview surface and the ImageReader surface,
            // and later requests may target only these two.
            cameraDevice.createCaptureSession(Arrays.asList(new Surface[]{previewSurface, imageSurface}), new CameraCaptureSession.StateCallback() {


                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The device can be closed or disconnected between createCaptureSession and
                    // this callback, so no session is stored then.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;


                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                    CaptureRequest request = builder.build();
                    try {
                        captureSession.setRepeatingRequest(request, null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                }
            }, backgroundHandler);

        } catch (Exception ce) {

        }

    }

    public final void createTextureListener() {
        textureListener = new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                //open camera here
                hasSurface = true;
                // Opening here guarantees the TextureView has a SurfaceTexture when
                // createPreviewSession later reads it.
                openCamera();


            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        };
    }


    @SuppressLint({"MissingPermission", "WrongConstant"})
    public final void openCamera() {
        // The camera thread and its handler are created on the first call and quit in onDestroy;
        // every reopen from onResume or a second tap goes through here.
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("Camera2");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        // A new main-looper handler is made on every call and receives both device and image
        // callbacks.
        mainHandler = new Handler(getMainLooper());
        //this is the camera we're going to open
        cameraId = "0";
        //initialize imageReader before opening camera
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        // A fresh 1080x1920 JPEG reader holding at most one image is built on every call before
        // the device opens, so createPreviewSession always finds one to add to the session.
        imageReader.setOnImageAvailableListener(

                reader -> ProtractorActivity2.this.onImageAvailable(reader),
                mainHandler);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        // Without the CAMERA permission the method returns after building the reader; it does not
        // ask for the permission, so the preview stays blank.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            //open camera
            cameraManager.openCamera(cameraId, stateCallback, mainHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        // quitSafely lets messages already queued on the camera thread finish before its looper
        // stops.
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
        }

    }

    @Override
    public void onPause() {
        // The device and session are closed before super.onPause; onResume reopens through
        // openCamera, which builds a new session.
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera();
        }
    }

}
