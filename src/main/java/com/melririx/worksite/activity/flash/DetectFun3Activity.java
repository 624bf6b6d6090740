/*
 * Camera screen. onCreate inflates the layout and wires the back button. onResume calls
 * startCamera while cameraStarted is false; startCamera prepares the window, sets the shared
 * CameraConfig.mode to 2 and takes the CameraProxy from the GL surface view. onPause and onDestroy
 * release the camera through that proxy, so both depend on startCamera having run first. The
 * lifecycle always runs onResume before onPause.
 */
package com.melririx.worksite.activity.flash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import camera.CameraProxy;

import com.melririx.worksite.R;
import com.melririx.worksite.custom.camera.Camera2GLSurfaceView;
import com.melririx.worksite.workbase.CameraBaseActivity;

import camerautil.CameraConfig;
import camerautil.WindowHelper;

public class DetectFun3Activity extends CameraBaseActivity {

    public ImageView backButton;
    public Camera2GLSurfaceView cameraView;
    public CameraProxy cameraProxy;
    public boolean cameraStarted = false;
    public RelativeLayout contentLayout;

    private void onBackClicked(View view) {
        finish();
    }

    public final void setupState() {
    }

    /**
     * cameraProxy is assigned only here, and the release calls in onPause and onDestroy
     * dereference it.
     */
    public final void startCamera() {
        WindowHelper.setupWindow(this);
        CameraConfig.mode = 2;
        int h = getResources().getDisplayMetrics().widthPixels;

        cameraView = findViewById(R.id.camera_view);
        cameraProxy = cameraView.getCameraProxy();
    }

    public final void initViews() {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClicked);
        contentLayout = findViewById(R.id.rl_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detect_fun3_activity);

        initViews();
        setupState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cameraProxy.releaseCamera();
    }

    @Override
    public void onPause() {
        super.onPause();

        cameraProxy.releaseCamera();
        // Clearing the flag makes the next onResume call startCamera again, which fetches the
        // proxy anew after the release above.
        cameraStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!cameraStarted) {
            startCamera();
        }
    }
}
