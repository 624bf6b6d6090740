package com.melririx.worksite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melririx.worksite.activity.CompassActivity;
import com.melririx.worksite.activity.GuahuaActivity;
import com.melririx.worksite.activity.RulerActivity;
import com.melririx.worksite.activity.SpiritActivity;
import com.melririx.worksite.custom.LevelView;
import com.melririx.worksite.custom.RulerView;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.melririx.worksite.custom.CompassView;
import com.valrotia.base.RootApp;

import standin.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The site tools (J10–J17), each driven with the values a test gives to the host's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteToolsTest {
    private ServerStandIn server;

    private static ShadowSensorManager sensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        return shadowOf(manager);
    }

    private static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors().addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    @Before
    public void startApp() {
        // What the app's Application does at start.
        RootApp.init(RuntimeEnvironment.getApplication());
        server = ServerStandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rulerReadsTheTouchedLengthAtTheScreensRealSize() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = activity.findViewById(R.id.rulerView2);
        // 50 mm below the zero edge, at the display's ydpi.
        float y = 50 * activity.getResources().getDisplayMetrics().ydpi / 25.4f;
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        assertEquals("5.0 cm", ruler.getMarkText());
    }

    @Test
    public void levelShowsTheTiltItIsGiven() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        SpiritActivity activity = Robolectric.buildActivity(SpiritActivity.class).setup().get();

        // Tilted 30° to the right: gravity leans into x.
        send(magnetometer, 0f, 20f, -40f);
        send(accelerometer, 4.905f, 0f, 8.496f);
        LevelView level = activity.findViewById(R.id.level_view);
        assertEquals(Math.toRadians(30), level.angleX, 1e-3);
        assertEquals(0, level.angleY, 1e-3);

        // Orientation in degrees: pitch 10.7, roll -15.
        send(orientation, 0f, 10.7f, -15f);
        assertEquals("15.0", ((TextView) activity.findViewById(R.id.fg_tv_x)).getText().toString());
        assertEquals("10.7", ((TextView) activity.findViewById(R.id.fg_tv_y)).getText().toString());
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.seekbar_x)).getProgress());
        assertEquals(30, ((SeekBar) activity.findViewById(R.id.seekbar_y)).getProgress());
    }

    @Test
    public void compassTurnsToTheHeadingAndShowsThePlace() throws InterruptedException {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        addSensor(Sensor.TYPE_ORIENTATION);
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.24);
        here.setLongitude(121.5);
        here.setAltitude(43.5);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Lying flat, magnetic north to the phone's left: the phone points east.
        send(accelerometer, 0f, 0f, 9.81f);
        send(magnetometer, -20f, 0f, -40f);
        send(barometer, 1013.25f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        assertEquals("90°  东", ((TextView) activity.findViewById(R.id.fc_tv_direction)).getText().toString());
        CompassView dial = activity.findViewById(R.id.fc_compass_view);
        assertEquals(270, dial.degree, 0.5);
        assertEquals("1013.25hPa", ((TextView) activity.findViewById(R.id.fc_tv_air)).getText().toString());

        // The address of the place is the server's answer for the device's position.
        TextView place = activity.findViewById(R.id.fc_tv_location);
        for (int i = 0; i < 100 && place.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("上海市上海市浦东新区陆家嘴金融中心", place.getText().toString());
        assertEquals("东经121°30'23\"", ((TextView) activity.findViewById(R.id.fc_tv_longitude)).getText().toString());
        assertEquals("北纬31°14'23\"", ((TextView) activity.findViewById(R.id.fc_tv_latitude)).getText().toString());
        assertEquals("43.500m", ((TextView) activity.findViewById(R.id.fc_tv_altitude)).getText().toString());
    }

    @Test
    public void pictureHangingTellsHowFarToTurn() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        GuahuaActivity activity = Robolectric.buildActivity(GuahuaActivity.class).setup().get();
        // Upright, turned 10.5° clockwise.
        float g = 9.81f;
        double tilt = Math.toRadians(10.5);
        for (int i = 0; i < 400; i++) {
            send(accelerometer, (float) (g * Math.sin(tilt)), (float) (g * Math.cos(tilt)), 0f);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals("请向右旋转10°", ((TextView) activity.findViewById(R.id.ag_tv_show)).getText().toString());
    }
}
