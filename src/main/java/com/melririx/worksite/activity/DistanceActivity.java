/*
 * Measures the distance to an object and then its height by trigonometry, from the phone's pitch
 * (read from the orientation sensor) and the user's height in centimetres, which is kept in
 * preferences and can be edited in a text field. onResume reloads the height, adds a camera
 * preview when permission is granted and registers for sensor events; onPause releases the camera
 * and unregisters. onSensorChanged keeps the latest pitch. Two taps on the measure button use it:
 * the first computes the distance, the second the height, and the second tap then passes both
 * results and their angles to DistanceDataActivity.
 */
package com.melririx.worksite.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dialog.ArHelpDialog;

import com.melririx.worksite.R;
import com.melririx.worksite.project.zby.nc.MySurfaceView;
import com.melririx.worksite.project.zby.nc.PressAlphaChangedImageView;
import com.melririx.worksite.workbase.BaseActivity;

import java.util.Locale;

import app.common.DataPrefs;

@SuppressWarnings("deprecation")
public class DistanceActivity extends BaseActivity implements SensorEventListener {

    public TextView heightText;
    public TextView distanceText;
    public TextView angleText;
    public PressAlphaChangedImageView measureButton;
    public LinearLayout heightLayout;
    public String resultText;
    public FrameLayout cameraPreview;// 预览
    public Camera camera = null;
    public TextView guideText;
    public MySurfaceView surfaceView = null;
    public SensorManager sensorManager = null; // 传感器管理器
    public Sensor sensor = null; // 传感器

    /**
     * User height in centimetres. Results are divided by 100 to print metres, and 150 replaces
     * missing or non-positive input.
     */
    public int personalHeight = 150; // 人体身高
    public float distance;
    public EditText heightInput;
    public float pitchAngle;
    /**
     * 0 means the next tap measures distance and 1 means it measures height. Each tap flips the
     * value.
     */
    public int measureState;
    public String targetHeight = "2";
    public String angleUp;
    public String angleDown;
    /**
     * Counts sensor events, so that only every fifth event refreshes currentAngle and the angle
     * label.
     */
    public int sensorCount;
    public String currentAngle;
    public String targetDistance = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_distance;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.distance_back).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.distance_help).setOnClickListener(v -> onHelpClick(v));

        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting the field from inside this watcher fires the watcher again; the equality
                // checks stop that loop once the text equals the stored number. For example,
                // "0150" parses to 150 and is rewritten to "150", and the second pass finds the
                // two equal. Empty or non-numeric text throws NumberFormatException, which is
                // caught below, so personalHeight and the saved value stay as they were.
                try {
                    // A zero or negative height is replaced by 150, both in the field and in
                    // preferences.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        heightInput.setText("150");
                        personalHeight = 150;
                        DataPrefs.putValue(mActivity, DataPrefs.PERSONAL_HEIGHT, personalHeight);
                        if (!s.toString().equals(personalHeight + "")) heightInput.setText(personalHeight + "");

                    } else {
                        personalHeight = Integer.parseInt(s.toString());
                        DataPrefs.putValue(mActivity, DataPrefs.PERSONAL_HEIGHT, personalHeight);
                        if (!s.toString().equals(personalHeight + "")) heightInput.setText(personalHeight + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        measureButton.setOnClickListener(v -> onMeasureClick(v));
        updateGuideText();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onHelpClick(View view) {
        ArHelpDialog dialog2 = new ArHelpDialog(mActivity);
        dialog2.show();
    }

    @Override
    public void initViews() {

        heightLayout = (LinearLayout) findViewById(R.id.ad_ll_height);
        heightText = (TextView) findViewById(R.id.height);
        distanceText = (TextView) findViewById(R.id.distance);
        angleText = (TextView) findViewById(R.id.angle);
        measureButton = (PressAlphaChangedImageView) findViewById(R.id.btn);
        cameraPreview = (FrameLayout) findViewById(R.id.camera_preview);
        guideText = (TextView) findViewById(R.id.ad_tv_guide_show);
        heightInput = (EditText) findViewById(R.id.distance_height);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
        // Reads the saved height, passing 150 as the default.
        personalHeight = (Integer) DataPrefs.getValue(mActivity, DataPrefs.PERSONAL_HEIGHT, 150);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE); // 获得传感器管理器
        // TYPE_ORIENTATION reports degrees, with values[1] as pitch, and onSensorChanged relies on
        // that layout.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION); // 获得一个方向传感器实例
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.release();
        }
        // The field is cleared so that startPreview in onResume opens a new camera instead of
        // reusing the released one.
        camera = null;
        sensorManager.unregisterListener(this); // 取消监听
    }

    @Override
    public void onResume() {
        super.onResume();

        personalHeight = (Integer) DataPrefs.getValue(mActivity, DataPrefs.PERSONAL_HEIGHT, 150);

        // Setting the text runs the watcher, which saves the same height back to preferences.
        heightInput.setText(personalHeight + "");
        // Removes the surface added on the previous resume, so that preview surfaces do not stack
        // up.
        cameraPreview.removeAllViews();
        int hasCameraPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Without camera permission no preview is added, but the sensor is still registered and
        // the taps still compute from pitch.
        if (hasCameraPerm == PackageManager.PERMISSION_GRANTED) {
            startPreview();
        }
        // 添加监听，并使用UI更新频率。
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI); // 注册监听
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the magnitude of the pitch is kept, so tilting either way gives the same angle.
        pitchAngle = Math.abs(event.values[1]);
        // The stored string and the label update on events 0, 5, 10 and so on. currentAngle can
        // therefore trail pitchAngle by up to four events, and it is null before the first event.
        if (sensorCount % 5 == 0) {
            currentAngle = String.format(Locale.CHINA, "%.2f", pitchAngle);
            angleText.setText("镜头角度：" + String.format(Locale.CHINA, "%.2f", pitchAngle));
        }
        sensorCount++;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Reuses the held camera if there is one; otherwise it calls openCamera, which returns null if
     * the open fails, and hands the result to a new MySurfaceView inside the preview frame.
     */
    public final void startPreview() {
        if (camera == null) {
            camera = openCamera();
        }

        surfaceView = new MySurfaceView(getApplicationContext(), camera);
        cameraPreview.addView(surfaceView);
    }

    public final void close() {
        finish();
    }

    /**
     * Returns null if Camera.open throws. If only the later parameter calls throw, the opened
     * camera is still returned, with whatever settings were already applied.
     */
    public final Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // Rotates the preview display by 90 degrees.
            camera.setDisplayOrientation(90);
            Camera.Parameters para = camera.getParameters();
            para.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            camera.setParameters(para);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return camera;
    }

    private void onMeasureClick(View view) {
        // measureState is flipped and the guide updated before the computation, so the guide
        // already names the target for the next tap.
        if (measureState == 0) {
            measureState = 1;
            updateGuideText();
            // First tap: distance = height × tan(pitch). With a height of 150 and a pitch of 60°,
            // tan 60° ≈ 1.732 gives 259.8 cm, shown as 2.598 m.
            float angle = (float) (personalHeight * Math.tan(pitchAngle * Math.PI / 180));

            // Taking the absolute value keeps the distance positive when the tangent is negative.
            distance = angle < 0 ? -angle : angle;
            resultText = "人距物体距离:" + String.format(Locale.CHINA, "%.3f", distance / 100) + " m";
            distanceText.setText(resultText);
            // The down angle is the last sampled string, not pitchAngle itself.
            angleDown = currentAngle;
            targetDistance = String.format(Locale.CHINA, "%.3f", distance / 100) + " m";

        } else if (measureState == 1) {
            measureState = 0;
            updateGuideText();
            // Second tap: the height above the user is distance × |tan(pitch − 90°)|. With a
            // distance of 259.8 cm and a pitch of 80°, tan(−10°) ≈ −0.1763 gives 45.8 cm; adding
            // 150 gives 195.8 cm, shown as 1.958 m. This tap uses the distance from the previous
            // tap.
            float tmpAngle = (pitchAngle - 90);
            float angle = (float) (distance * Math.tan(tmpAngle * Math.PI / 180));
            float height = angle < 0 ? -angle : angle;

            float h = height + personalHeight;

            targetHeight = String.format(Locale.CHINA, "%.3f", h / 100) + " m";
            resultText += (" 所测物体高:" + String.format(Locale.CHINA, "%.3f", (height + personalHeight) / 100) + " m");

            distanceText.setText(resultText);


            // angleDown and targetDistance come from the first tap and angleUp from this one; all
            // of them are sent together only here.
            angleUp = currentAngle;
            Bundle bundle = new Bundle();
            bundle.putString(DistanceDataActivity.KEY_PERSONAL_HEIGHT, personalHeight + "");
            bundle.putString(DistanceDataActivity.KEY_TARGET_HEIGHT, targetHeight);
            bundle.putString(DistanceDataActivity.KEY_ANGLE_UP, angleUp);
            bundle.putString(DistanceDataActivity.KEY_ANGLE_DOWN, angleDown);
            bundle.putString(DistanceDataActivity.KEY_TARGET_DISTANCE, targetDistance);
            // DistanceDataActivity reads these values back under the same key constants.
            readyGo(DistanceDataActivity.class, bundle);

        }
    }

    /**
     * Adds a preview only when no camera is held.
     */
    public final void ensureCameraStarted() {
        if (camera == null) {
            startPreview();
        }
    }

    /**
     * Shows the target for the next tap: 底部 (bottom) while measureState is 0, 顶部 (top) while it is
     * 1.
     */
    public final void updateGuideText() {
        if (measureState == 0) {
            guideText.setText("底部");
        } else if (measureState == 1) {
            guideText.setText("顶部");
        }
    }

    public final void releaseCameraHook() {
    }
}
