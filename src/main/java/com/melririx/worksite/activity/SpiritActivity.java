/*
 * Drives an on-screen spirit level from device sensors. Every sensor event ends in updateLevel,
 * which combines the latest accelerometer and magnetometer readings into a rotation matrix and
 * passes pitch and roll to LevelView. Orientation-sensor events also update the text readouts and
 * two disabled seek bars, throttled to every fifth such event. Listeners are registered in
 * onResume and removed in onPause.
 */
package com.melririx.worksite.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.melririx.worksite.R;
import com.melririx.worksite.custom.LevelView;
import com.melririx.worksite.custom.VerticalSeekBar;
import com.melririx.worksite.workbase.BaseActivity;

import java.text.DecimalFormat;

public class SpiritActivity extends BaseActivity implements SensorEventListener {
    public static final int MODE_FLAT = 0;
    public static final int MODE_VERTICAL = 1;
    public static final int MODE_HORIZONTAL = 2;

    /**
     * Latest raw readings, overwritten in place by onSensorChanged rather than reallocated.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magnetometerValues = new float[3];
    /**
     * 3x3 row-major matrix filled by getRotationMatrix from the two vectors.
     */
    public final float[] rotationMatrix = new float[9];
    /**
     * Azimuth, pitch and roll in radians, written by getOrientation.
     */
    public final float[] orientationValues = new float[3];

    public SensorManager sensorManager;

    public LevelView levelView;
    public ImageView redBallView;
    public TextView xValueText;
    public TextView yValueText;
    public VerticalSeekBar verticalSeekBar;
    public AppCompatSeekBar horizontalSeekBar;

    /**
     * Counts only orientation events; multiples of five still give a zero remainder after int
     * overflow, so throttling continues.
     */
    public int sampleCounter = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spirit;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initListener() {
        this.findViewById(R.id.spirit_back).setOnClickListener(v -> SpiritActivity.this.onSpiritBackClick(v));
    }

    private void onSpiritBackClick(View v) {
        finish();
    }

    @Override
    public void initView() {
        levelView = (LevelView) findViewById(R.id.level_view);
        redBallView = (ImageView) findViewById(R.id.fg_iv_red_ball);
        xValueText = (TextView) findViewById(R.id.fg_tv_x);
        yValueText = (TextView) findViewById(R.id.fg_tv_y);
        verticalSeekBar = (VerticalSeekBar) this.findViewById(R.id.seekbar_y);
        horizontalSeekBar = (AppCompatSeekBar) this.findViewById(R.id.seekbar_x);
    }

    @Override
    public void initData() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The seek bars start at 0 and are disabled, so they only display tilt and cannot be
        // dragged.
        verticalSeekBar.setProgress(0);
        verticalSeekBar.setEnabled(false);
        horizontalSeekBar.setProgress(0);
        horizontalSeekBar.setEnabled(false);
    }

    public void updateLevel() {
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(rotationMatrix, orientationValues);
        // Roll is negated for the X axis and pitch used as is, both still in radians.
        float xValue = -orientationValues[2];
        float yValue = orientationValues[1];
        levelView.setAngle(xValue, yValue);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Text and seek bars refresh on the 1st, 6th, 11th and later fifth orientation events.
            if (sampleCounter % 5 == 0) {
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.applyPattern("0.0");
                // Readouts show absolute degrees to one decimal; for example a value of -12.34 is
                // shown as 12.3.
                String xValue = decimalFormat.format(Math.abs(event.values[2]));
                xValueText.setText(xValue + "");
                String yValue = decimalFormat.format(Math.abs(event.values[1]));
                yValueText.setText(yValue + "");

                // Progress is centred at 40 and the int cast truncates toward zero; a pitch of
                // 10.8 gives 30 and a pitch of -10 gives 50.
                int Y = 40 - (int) event.values[1];
                verticalSeekBar.setProgress(Y);

                // Roll moves the other way from pitch; a roll of 15.7 gives 40 + 15 = 55.
                int X = 40 + (int) event.values[2];
                horizontalSeekBar.setProgress(X);
            }
            sampleCounter++;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three values are copied, matching the fixed buffer length.
            System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerValues, 0, magnetometerValues.length);
        }
        // Runs for every event type, so the level redraws with whichever readings were stored
        // last.
        updateLevel();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // All three sensors use SENSOR_DELAY_NORMAL; the orientation sensor feeds only the
        // readouts and seek bars.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This single call removes this listener from all three sensors.
        sensorManager.unregisterListener(this);
    }


}
