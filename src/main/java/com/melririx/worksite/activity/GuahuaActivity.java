/*
 * Shows a camera preview behind a protractor view and tells the user which way, and how far, to
 * turn the phone, based on the azimuth from OrientationSensor. Once the TextureView's surface is
 * available, openCamera opens camera 0. The state callback's onOpened then starts a capture
 * session, whose onConfigured sets a repeating preview request on a background handler thread.
 * pendingCameraOpen lets onResume reopen the camera after onPause has closed it, and the sensor is
 * started and stopped at the same points. Views that are looked up repeatedly are cached by id in
 * viewCache.
 */
package com.melririx.worksite.activity;

import android.Manifest;
import android.content.Context;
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
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melririx.worksite.R;
import com.melririx.worksite.custom.GuahuaView;
import com.melririx.worksite.workbase.BaseActivity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.common.AngleListener;
import app.common.DataPrefs;
import app.common.OrientationSensor;
import app.common.PreviewConfig;
import app.common.SizeChooser;

@SuppressWarnings("deprecation")
public class GuahuaActivity extends BaseActivity implements AngleListener {

    public boolean mCameraStarted;
    public CameraDevice cameraDevice;// 相机设备
    public CameraCaptureSession captureSession;// 捕获会话，用于处理拍照和预览的工作

    /**
     * Created once, on a HandlerThread, by openCamera and quit in onDestroy. Session callbacks and
     * the repeating request run on it.
     */
    public Handler backgroundHandler;// 负责后台camera操作
    public Handler mainHandler;// 负责camera的回调

    public ImageReader imageReader;// 图像读取器
    public CameraManager cameraManager;// 相机管理器
    /**
     * surface listener
     */
    public TextureView.SurfaceTextureListener surfaceListener;
    public GuahuaView protractorView;
    public TextView angleText;
    public String cameraId;

    /**
     * <code>cameraDevice</code>的状态回调接口
     */
    public final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // The device must be stored before startPreviewSession runs, because that method reads
            // cameraDevice to build the request and the session.
            cameraDevice = camera;
            startPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Clearing the field lets onConfigured detect the disconnected device and skip
            // starting the preview.
            if (cameraDevice != null) {
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {

        }
    };
    /**
     * surface创建后为true，回到前台时据此重新open camera
     */
    public boolean pendingCameraOpen;
    /**
     * Raw map from a view id (autoboxed to Integer) to its View, created on the first lookup.
     */
    public HashMap viewCache;
    public Surface previewSurface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guahua;
    }
    /**
     * 当后台image有数据到时候就会回调这个函数
     */
    private void onImageAvailable(ImageReader imageReader) {
        // The camera is closed and the preview hidden before the image is read, so the arrival of
        // a JPEG ends the live preview.
        if (cameraDevice!=null){
            cameraDevice.close();
        }
        TextureView textureView = (TextureView) findCachedView(R.id.textureView);
             if (textureView!=null){
                 textureView.setVisibility(View.GONE);
       }
          // Takes the next image from the reader, whose queue holds at most one image. The JPEG
          // data sits in the first plane and is copied into an array sized to the buffer's
          // remaining bytes.
          Image image = imageReader.acquireNextImage();
          Image.Plane[] planes = image.getPlanes();
          ByteBuffer buffer = planes[0].getBuffer();

          byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
    }


    @Override
    public void initListeners() {

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onTagAngleChanged() {
        // The azimuth is truncated to whole degrees. The checks accept it both as −90..90 and as
        // 270..450, so values just past 360 are still treated as close to 0°.
        int theta = (int) OrientationSensor.getInstance(mActivity).getAzimuthDegrees();
        new StringBuilder().append("onTagAngleChanged: ").append(theta);
        if (-90 < theta && theta < 90) {
            // Examples: 30 sets 30 and asks for 30° right; −30 sets 330 and asks for 30° left; 0
            // sets 360 and asks for 0° left.
            if (theta > 0) {
                protractorView.setDegree(theta);
                angleText.setText("请向右旋转" + theta + "°");
            } else {
                protractorView.setDegree(theta + 360);
                angleText.setText("请向左旋转" + Math.abs(theta) + "°");

            }
        } else if (270 < theta && theta < 450) {
            // Examples: 370 sets 10 and asks for 10° right; 300 sets 300 and asks for 60° left.
            if (theta > 360) {
                protractorView.setDegree(theta - 360);
                angleText.setText("请向右旋转" + (theta - 360) + "°");
            } else {

                protractorView.setDegree(theta);

                angleText.setText("请向左旋转" + (360 - theta) + "°");

            }
        } else {
            // Any other azimuth, including 90 through 270 and the exact bounds, leaves the
            // protractor unchanged and shows only the posture hint.
            angleText.setText("请保持正确的手持手机姿势");
        }

    }

    @Override
    public void initViews() {
        protractorView =  findViewById(R.id.gh_view);
        angleText = findViewById(R.id.ag_tv_show);
        // Must run before the next line, which attaches the surfaceListener that this call builds.
        createSurfaceListener();
        ((TextureView) findCachedView(R.id.textureView)).setSurfaceTextureListener(surfaceListener);
        findViewById(R.id.guahua_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
        OrientationSensor.getInstance(mActivity).addListener(this);
        // Stores false under IS_FIRST_PROTRACTOR each time this screen initializes its data.
        DataPrefs.putValue(mActivity, DataPrefs.IS_FIRST_PROTRACTOR, false);
    }

    /**
     * 清除view的缓存
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * 找到一个view缓存
     */
    public View findCachedView(int resId) {
        // A view that is not found is stored as null, and the next call looks it up again, because
        // a null result falls through to findViewById.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The sensor is released here, while onPause only stops it.
        OrientationSensor.getInstance(mActivity).release();
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        if (backgroundHandler != null) {
            // quitSafely lets camera work already queued finish before the background thread ends.
            backgroundHandler.getLooper().quitSafely();
        }
    }

    @Override
    public void onPause() {
        // The device and session are closed, but the fields keep their objects; onResume opens a
        // new device when pendingCameraOpen is set.
        OrientationSensor.getInstance(mActivity).stop();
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
        OrientationSensor.getInstance(mActivity).start();
        // pendingCameraOpen is false until the surface first becomes available, so on the first
        // resume the surface listener does the opening. After that, every resume reopens the
        // camera.
        if (pendingCameraOpen){
                      openCamera();
        }
    }

    /**
     * 创建surface listener
     */
    public final void createSurfaceListener() {
        surfaceListener =new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                                  int width, int height) {
                 // Set before opening, so that later resumes know the texture exists and reopen
                 // the camera themselves.
                 pendingCameraOpen = true;
                    openCamera();

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                    int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false means the TextureView does not release the SurfaceTexture
                // itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
    }
    public final void openCamera() {
        // The background thread and its handler are created on the first call. Each call creates
        // its own main handler and ImageReader, replacing those from any earlier call.
        if (backgroundHandler == null) {
            HandlerThread backgroundThread = new HandlerThread("Camera2");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        // Camera state callbacks and image callbacks are delivered on the main looper.
        mainHandler = new Handler(getMainLooper());
         // The id is always "0", and startPreviewSession reads the camera's characteristics by
         // this id.
         cameraId = "0";
        // 初始化ImageReader
          imageReader=ImageReader.newInstance( 1080,1920, ImageFormat.JPEG,
                1);

        // The reader takes 1080×1920 JPEG images and holds one at a time; each arrival calls
        // onImageAvailable on the main thread.
        imageReader.setOnImageAvailableListener(this::onImageAvailable, mainHandler);

        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        int status = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Without camera permission the method returns after creating the handlers and the reader,
        // and no device is opened.
        if (status != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {

            // Success continues in cameraStateCallback.onOpened.
            cameraManager.openCamera(cameraId, cameraStateCallback, mainHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }



    /** 启动预览捕获会话 */
    public final void startPreviewSession() {
        try {
            CaptureRequest.Builder builder = null;
            // The builder stays null if the device has already gone. The texture is still sized
            // and previewSurface created before the null check ends the method.
            if (cameraDevice != null) {
                    // 创建请求预览的<code>builder</code>
                    builder = cameraDevice.createCaptureRequest(
                            CameraDevice.TEMPLATE_PREVIEW);
            }

            // The texture must already exist. In this class openCamera is called only from
            // onSurfaceTextureAvailable, or from onResume after that callback has run.
            SurfaceTexture texture = ((TextureView) findCachedView(R.id.textureView)).getSurfaceTexture();

             // Each lookup below returns early on null, leaving no session and no preview.
             if (cameraId==null){
                 return;
             }
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
              if (characteristics==null){
                  return;
              }
            StreamConfigurationMap map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

              if (map==null){
                  return;
              }
            android.util.Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);

             if (outputSizes==null){
                 return;
             }
            List<android.util.Size> sizes = Arrays.asList(outputSizes);

             // Picks a size from the camera's SurfaceTexture output sizes against the screen
             // dimensions. The texture buffer is then set to that size, so the preview stream
             // matches it.
             Size chooseSize = SizeChooser.chooseOptimalSize(true, PreviewConfig.getScreenWidth(this), PreviewConfig.getScreenHeight(this), sizes);

               if (chooseSize==null){
                   return;
               }
            texture.setDefaultBufferSize(chooseSize.getWidth(), chooseSize.getHeight());


            // A new previewSurface is made each time a session starts.
            previewSurface = new Surface(texture);
            if (builder==null){
                return;
            }
            builder.addTarget(previewSurface);
            Surface readerSurface = imageReader.getSurface();
            final CaptureRequest.Builder requestBuilder=builder;
            // The session is configured with both the preview surface and the ImageReader surface,
            // but the repeating request below targets only the preview.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, readerSurface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(
                                CameraCaptureSession session) {
                            // Returns without storing the session if onDisconnected has already
                            // cleared the device.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            // Continuous-picture autofocus and auto-flash exposure are set on the
                            // builder just before the repeating request is built.
                            requestBuilder.set(
                                    CaptureRequest.CONTROL_AF_MODE,
                                    CaptureRequest
                                            .CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            requestBuilder.set(
                                    CaptureRequest.CONTROL_AE_MODE, CaptureRequest
                                            .CONTROL_AE_MODE_ON_AUTO_FLASH);
                            CaptureRequest request = requestBuilder.build();
                            try {
                                // A null capture callback means no per-frame results are
                                // delivered; frames still flow to the preview surface.
                                captureSession.setRepeatingRequest(
                                        request,
                                         null,
                                        backgroundHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(
                                CameraCaptureSession session) {
                        }
                    }, backgroundHandler);
        } catch (Exception e) {
        }
    }
}
