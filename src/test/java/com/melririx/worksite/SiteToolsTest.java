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

import com.melririx.worksite.activity.RulerActivity;
import com.melririx.worksite.activity.SpiritActivity;
import com.melririx.worksite.custom.LevelView;
import com.melririx.worksite.custom.RulerView;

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
}
