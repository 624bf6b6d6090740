/*
 * Android screen that shows a compass dial with selectable skins, a heading readout, magnetic
 * field strength, air pressure and the current location. Sensor callbacks store accelerometer,
 * magnetometer and pressure readings, and post an empty message to messageHandler, which
 * recomputes the field and pressure text on the main thread. The same callbacks then call
 * updateAzimuth to derive the heading. A 20 ms runnable on rotationHandler eases the drawn dial
 * angle toward that heading and refreshes the direction text. onResume registers sensors, clears
 * paused and starts that loop, and onPause sets paused and unregisters; onResume uses
 * sensorManager, which only initData assigns.
 */
package com.melririx.worksite.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrotia.base.util.DecorationMyItem;
import com.valrotia.base.util.UserSettings;
import com.melririx.worksite.R;
import com.melririx.worksite.adapter.SkinRecycleAdapter;
import com.melririx.worksite.bean.CompassBean;
import com.melririx.worksite.custom.CompassView;
import com.melririx.worksite.workbase.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.geo.model.CoordinateModel;

import location.LocationUtils;

import coordinate.CoordinateUtils;

public class CompassActivity extends BaseActivity implements SensorEventListener {
    /**
     * Static, so the last dial drawable loaded by loadBackground outlives this activity instance.
     */
    public static Drawable backgroundDrawable;
    public TextView directionText;
    public ImageView needleImage;
    public TextView locationText;
    public TextView latitudeText;
    public TextView longitudeText;
    public TextView altitudeText;
    public TextView geomagneticText;
    public TextView airText;
    public RecyclerView recyclerView;
    public SkinRecycleAdapter skinAdapter;
    /**
     * Largest per-tick change, in degrees, that diffAngle is clamped to in rotationTask.
     */
    public final float stepSize = 1.0f;
    public final Handler rotationHandler = new Handler();
    public CompassView compassView;
    public SensorManager sensorManager;
    public PowerManager powerManager = null;
    /**
     * While true, rotationTask keeps rescheduling itself but neither turns the dial nor updates
     * the text.
     */
    public boolean idle = false;
    /**
     * Holds the accelerometer's event.values array itself, not a copy; stays null until the first
     * accelerometer event, and both handlers skip work until it is set.
     */
    public float[] gravity = null;
    /**
     * Angle currently drawn on the dial, kept in [0, 360) by normalizeAngle.
     */
    public float angle;
    /**
     * Heading as set by updateAzimuth, stored negated and in [-180, 180].
     */
    public float azimuth;
    public AccelerateInterpolator interpolator;
    public boolean paused;
    /**
     * Stays 0 until a pressure event arrives, and 0 is read as "no reading".
     */
    public float pressure;
    /**
     * Scratch matrices, nine floats each in row-major order, refilled by the handler on every
     * message.
     */
    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];
    public float[] geomagnetic = null;
    public ArrayList<CompassBean> compassList = new ArrayList();
    public ArrayList<CompassBean> skinList = new ArrayList();
    public DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Runs on the main thread, so sensor callbacks only store data and leave the TextView writes
     * to this handler.
     */
    @SuppressLint("HandlerLeak") public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A 1001 message from loadBackground reapplies the saved dial skin and does not
            // return, so the sensor update below still runs.
            if (msg.what == 1001) {
                compassView.setDialDrawable(getResources().getDrawable(compassList.get(UserSettings.INSTANCE.getCompassSkin()).getImageBg()));
            }
            // A pressure-only event that arrives before both vectors are known changes no text.
            if (gravity == null) return;
            if (geomagnetic == null) return;
            // 计算旋转矩阵和倾斜矩阵
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
            if (success) {
                // value, value1 and value2 are row 1 of the product inclinationMatrix ×
                // rotationMatrix: element j is I[3]·R[j] + I[4]·R[3+j] + I[5]·R[6+j]. Its dot
                // product with the raw field vector gives the strength, which is truncated to
                // whole uT.
                float value = inclinationMatrix[3] * rotationMatrix[0] + inclinationMatrix[4] * rotationMatrix[3] + inclinationMatrix[5] * rotationMatrix[6];
                float value1 = inclinationMatrix[3] * rotationMatrix[1] + inclinationMatrix[4] * rotationMatrix[4] + inclinationMatrix[5] * rotationMatrix[7];
                float value2 = inclinationMatrix[3] * rotationMatrix[2] + inclinationMatrix[4] * rotationMatrix[5] + inclinationMatrix[5] * rotationMatrix[8];
                float geomagneticStrength = value * geomagnetic[0] + value1 * geomagnetic[1] + value2 * geomagnetic[2];
                geomagneticText.setText((int) geomagneticStrength + "uT");

                // Without a pressure sensor, pressure stays 0 and the air text keeps its layout
                // value.
                if (pressure != 0) {
                    airText.setText(df.format(pressure) + "hPa");

                }
            }
        }
    };
    /**
     * Starts at 0.0, so the first heading more than 1° away from north is accepted at once.
     */
    public double lastAzimuth;
    public long lastTime = 0;
    public Runnable rotationTask = new Runnable() {
        public void run() {

            if (compassView == null || paused) {
                return;
            }

            if (!idle) {
                // The wrap below handles angle in [0, 360) against azimuth in [-180, 180]: their
                // difference lies in (-540, 180], and one ±360 brings it into [-180, 180] so the
                // dial turns the short way. Example: angle 0 and azimuth -90 give a gap of -90
                // with no wrap.
                if (angle != azimuth) {

                    float newAngle = azimuth;
                    {
                        if (newAngle - angle > 180) {
                            newAngle -= 360;
                        } else if (newAngle - angle < -180) {
                            newAngle += 360;
                        }
                        float diffAngle = newAngle - angle;
                        if (Math.abs(diffAngle) > stepSize) {
                            diffAngle = diffAngle > 0 ? stepSize : -stepSize;
                        }
                        float acc = 0.3f;
                        if (Math.abs(diffAngle) > stepSize) // Increase acceleration speed
                        {
                            acc = 0.4f;
                        }
                        // AccelerateInterpolator with its default factor returns t², so 0.3 gives
                        // 0.09.
                        float multiplier = interpolator.getInterpolation(acc);
                        // Moves 9% of the unclamped gap newAngle - angle, then wraps. Example:
                        // angle 0 and azimuth -90 give 0 - 8.1 = -8.1, which becomes 351.9. On the
                        // next tick the gap of -441.9 wraps to 270 - 351.9 = -81.9.
                        angle = normalizeAngle(angle + (newAngle - angle) * multiplier);

                    }

                    compassView.setDegree(angle);
                }
                updateDirectionText();
            }

            // Reposts itself, so returning early above ends the loop until onResume posts it
            // again.
            rotationHandler.postDelayed(rotationTask, 20);
        }
    };
    //region ----- Listerners -----

    private void onSkinSelected(int pos) {
        // pos indexes compassList for the dial and needle, while the adapter shows skinList
        // thumbnails; the two lists line up by index in initData. The choice is not written to
        // UserSettings here, so loadCompassImage on the next onResume shows the stored skin.
        compassView.setDialDrawable(getResources().getDrawable(compassList.get(pos).getImageBg()));
        needleImage.setImageDrawable(getResources().getDrawable(compassList.get(pos).getImageZZ()));
        skinAdapter.notifyDataSetChanged();
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void onSkinClick(View view) {

    }

    /**
     * 格式转为具体经纬度度分秒信息
     */
    public final String formatCoordinate(Double latlon) {
        // Works on the decimal string, so the input must print with a '.' and no exponent.
        // Example: 30.5 splits into "30" and "5"; 0.5 × 60 gives minutes "30.0"; 0.0 × 60 gives
        // seconds "0"; the result is 30°30'0''. Minutes and seconds are truncated, not rounded. A
        // negative input keeps its sign only on the degrees.
        String ll = latlon.toString();
        String[] split = ll.split("[.]");
        String dnum = split[0];
        double ss = Double.parseDouble("0." + split[1]) * 60;
        String mm = ss + "";
        String[] minute = mm.split("[.]");

        String dd = Double.parseDouble("0." + minute[1]) * 60 + "";
        String[] second = dd.split("[.]");

        String secondNum = second[0];
        return dnum + "°" + minute[0] + "'" + secondNum + "''";
    }

    public final void updateDirectionText() {

        // Undoes the negation applied in updateAzimuth and maps the result into [0, 360). Example:
        // -90 becomes 270.
        float currentAzimuth = -1 * azimuth;
        currentAzimuth = normalizeAngle(currentAzimuth);

        String direction;
        if (isInRange(currentAzimuth, 22.5f, 157.5f)) {
            direction = "东";
        } else if (isInRange(currentAzimuth, 202.5f, 337.5f)) {
            direction = "西";
        } else {
            direction = "北";
        }

        // This second pass overrides the first. The result is north below 45 or above 315,
        // east [45, 135], south (135, 225) and west [225, 315]. For example, 30° is
        // first set to 东, then replaced by 北.
        if (isInRange(currentAzimuth, 135f, 225f)) {
            direction = "南";
        } else if (currentAzimuth < 45 || currentAzimuth > 315f) {
            direction = "北";
        }

        // The int cast truncates, so 359.7 shows as 359°.
        directionText.setText((int) currentAzimuth + "°" + "  " + direction);
    }

    public Drawable loadBackground(String imageUrl) {
        // The handler reapplies the dial on the main thread; the same drawable is also returned
        // and kept in the static field.
        messageHandler.sendEmptyMessage(1001);
        backgroundDrawable = context.getResources().getDrawable(compassList.get(UserSettings.INSTANCE.getCompassSkin()).getImageBg());
        return backgroundDrawable;
    }

    public final void updateAzimuth() {
        if (gravity == null || geomagnetic == null) {
            return;
        }
        // getOrientation writes yaw into orientation[0] in radians in [-π, π], so the degrees lie
        // in [-180, 180].
        float[] orientation = new float[3];
        final float[] rotation = new float[9];

        SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotation, orientation);

        float azimuthInRadians = orientation[0];
        float azimuthInDegrees = ((float) Math.toDegrees(azimuthInRadians));

        // The reading is compared with the last accepted reading, so a steady turn of under 1°
        // per event still changes azimuth once the total change passes 1°.
        if (Math.abs(lastAzimuth - azimuthInDegrees) > 1) {
            // Stored negated, so a reading of 90 gives azimuth -90, and updateDirectionText shows
            // it as 90° 东.
            azimuth = -1 * azimuthInDegrees;
            lastAzimuth = azimuthInDegrees;
        }
    }

    public final void startLocation() {
        // Results arrive through the callback below and write straight into the location
        // TextViews.
        LocationUtils.getInstance().setUseServer(true).setRange("100").getLocation(mActivity, "com.example.watermark", "300", new LocationUtils.LocationCallback() {
            @Override
            public void onSuccess(Location location, CoordinateModel info) {
                String message = "netWorkListener: " + info;
                //模型转换
                CoordinateModel.RegeocodeBean regeocode = info.getRegeocode();
                locationText.setText(LocationUtils.getFullAddress(info));
                // The first AOI's location string is split on a comma: the first field is
                // formatted as longitude and the second as latitude. Without AOIs, the coordinate
                // texts keep their previous values and only the address and altitude change.
                if (regeocode.getAois() != null && !regeocode.getAois().isEmpty()) {
                    longitudeText.setText(CoordinateUtils.formatLongitude(context, Double.parseDouble(regeocode.getAois().get(0).getLocation().split(",")[0])));
                    latitudeText.setText(CoordinateUtils.formatLatitude(context, Double.parseDouble(regeocode.getAois().get(0).getLocation().split(",")[1])));
                }
                altitudeText.setText(new DecimalFormat("0.000").format(location.getAltitude()) + "m");
            }

            @Override
            public void onLocation(Location location) {
                String message = "localListener: " + location;
                longitudeText.setText(CoordinateUtils.formatLongitude(context, location.getLongitude()));
                latitudeText.setText(CoordinateUtils.formatLatitude(context, location.getLatitude()));
                altitudeText.setText(new DecimalFormat("0.000").format(location.getAltitude()) + "m");
                // Calls getAddressLine up to three times; null or "1" shows 定位失败 in place of an
                // address.
                locationText.setText(LocationUtils.getAddressLine(location.getLatitude(), location.getLongitude()) != null && !LocationUtils.getAddressLine(location.getLatitude(), location.getLongitude()).equals("1") ? LocationUtils.getAddressLine(location.getLatitude(), location.getLongitude()) : "定位失败");

            }

            @Override
            public void onError(Throwable e) {
                // Only builds a local string, so a failure leaves every location text unchanged.
                String message = "errorListener: " + e.getMessage();
            }
        });
    }

    //endregion

    public final float normalizeAngle(float newAngle) {
        // Java's % keeps the dividend's sign, so adding 720 first keeps inputs of -720 or more
        // non-negative. Example: -90 becomes 630, then 270; 370 becomes 1090, then 10.
        newAngle += 720;
        newAngle %= 360;
        return newAngle;
    }

    public final void loadCompassImage() {
        // Sleeps 100 ms on a worker thread, then sets the dial and needle on the UI thread. An
        // interrupt is rethrown as a RuntimeException on that worker thread.
        new Thread(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The saved skin index must lie in 0..5, the six entries added in initData, or
                    // get throws.
                    compassView.setDialDrawable(context.getResources().getDrawable(compassList.get(UserSettings.INSTANCE.getCompassSkin()).getImageBg()));
                    Glide.with(context).load(context.getResources().getDrawable(compassList.get(UserSettings.INSTANCE.getCompassSkin()).getImageZZ())).into(needleImage);

                }
            });
        }).start();
    }

    private boolean isInRange(float value, float min, float max) {
        return min < value && value < max;
    }

    //region ----- BaseActivity -----

    @Override
    public int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    public void initListeners() {
        // Both views must be in the layout from getLayoutId, or findViewById returns null here.
        findViewById(R.id.compass_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.compass_skin).setOnClickListener(CompassActivity::onSkinClick);
    }

    @Override
    public void initViews() {
        compassView = (CompassView) findViewById(R.id.fc_compass_view);
        needleImage = (ImageView) findViewById(R.id.compass_zhizhen);
        locationText = (TextView) findViewById(R.id.fc_tv_location);
        directionText = (TextView) findViewById(R.id.fc_tv_direction);
        latitudeText = (TextView) findViewById(R.id.fc_tv_latitude);
        longitudeText = (TextView) findViewById(R.id.fc_tv_longitude);
        altitudeText = (TextView) findViewById(R.id.fc_tv_altitude);
        geomagneticText = (TextView) findViewById(R.id.fv_tv_geomagnetic);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        airText = (TextView) findViewById(R.id.fc_tv_air);
    }

    @Override
    public boolean isTransparentStatus() {
        return true;
    }

    @Override
    public void initData() {
        // The two lists are built in the same order, so a position in skinList selects the same
        // skin in compassList.
        compassList.add(new CompassBean(R.mipmap.compass_img_1, R.mipmap.compass_img_1_zz));
        compassList.add(new CompassBean(R.mipmap.compass_img_2, R.mipmap.compass_img_2_zz));
        compassList.add(new CompassBean(R.mipmap.compass_img_3, R.mipmap.compass_img_3_zz));
        compassList.add(new CompassBean(R.mipmap.compass_img_4, R.mipmap.compass_img_4_zz));
        compassList.add(new CompassBean(R.mipmap.compass_img_5, R.mipmap.compass_img_5_zz));
        compassList.add(new CompassBean(R.mipmap.compass_img_6, R.mipmap.compass_img_6_zz));
        skinList.add(new CompassBean(R.mipmap.compass_skin_1, R.mipmap.compass_img_1_zz));
        skinList.add(new CompassBean(R.mipmap.compass_skin_2, R.mipmap.compass_img_2_zz));
        skinList.add(new CompassBean(R.mipmap.compass_skin_3, R.mipmap.compass_img_3_zz));
        skinList.add(new CompassBean(R.mipmap.compass_skin_4, R.mipmap.compass_img_4_zz));
        skinList.add(new CompassBean(R.mipmap.compass_skin_5, R.mipmap.compass_img_5_zz));
        skinList.add(new CompassBean(R.mipmap.compass_skin_6, R.mipmap.compass_img_6_zz));
        skinAdapter = new SkinRecycleAdapter(context, skinList);
        recyclerView.addItemDecoration(new DecorationMyItem(0, 10, 10, 0));
        skinAdapter.setItemClickListener(this::onSkinSelected);
        recyclerView.setAdapter(skinAdapter);
        // paused stays true until onResume, so no rotation loop runs before the sensors are
        // registered.
        angle = 0f;
        azimuth = 0f;
        // 初始化插值器
        interpolator = new AccelerateInterpolator();
        // 初始化指南针在停止状态
        paused = true;
        // 初始化传感器管理器
        sensorManager = (SensorManager) context.getSystemService(SENSOR_SERVICE);

        // 初始化电源管理器
        powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
        // Location is requested once per initData; the sensors are handled separately in onResume.
        startLocation();
    }
    //endregion

    //region ----- Life Cycle -----

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has assigned sensorManager.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting paused stops rotationTask at its next 20 ms run, because it returns before
        // reposting.
        paused = true;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取加速度传感器、地磁场传感器、方向传感器和气压传感器实例
        // 并注册监听器
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        Sensor magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_UI);
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Orientation events reach onSensorChanged but feed no stored state; the heading comes
        // from the accelerometer and magnetometer pair.
        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
        Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        paused = false;
        // Starts the 20 ms rotation loop. paused must be false first, or the first run returns at
        // once. A run still queued from before the pause is dropped, so only one loop runs.
        rotationHandler.removeCallbacks(rotationTask);
        rotationHandler.postDelayed(rotationTask, 20);
        // Reapplies the saved skin each time the screen resumes.
        loadCompassImage();

    }

    //region ----- SensorEventListener Implementation -----

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                // The array is kept by reference, and the message makes the handler recompute
                // strength with the latest vectors.
                geomagnetic = event.values;
                messageHandler.sendEmptyMessage(0);
                break;
            case Sensor.TYPE_PRESSURE:
                // Only the first value is used, in hPa, and it is shown with two decimals by df.
                pressure = event.values[0];
                messageHandler.sendEmptyMessage(0);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                gravity = event.values;
                messageHandler.sendEmptyMessage(0);
                break;
            case Sensor.TYPE_ORIENTATION:
                float x = event.values[0];
                break;
            default:
                break;
        }

        try {
            // Runs for every sensor type, including pressure and orientation, but returns until
            // both vectors are present. An exception is caught and only turned into a local
            // string.
            updateAzimuth();
        } catch (Exception e) {
            String message = "onSensorChanged: " + e.getMessage();
        }

    }

    //endregion

}
