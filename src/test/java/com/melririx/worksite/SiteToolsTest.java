/*
 * Opens each tool from the tools tab list by position and drives it with simulated input: shadow
 * sensors, a fed audio source, a shadow camera with a torch, a last known location and touch
 * events. Each test grants its permissions and adds its sensors before the tool is opened. tapTool
 * builds a fresh host and stores it in the host field, which open, next and the permission test
 * then read to pop the started intent and build the tool from it. startApp and stopServer bracket
 * every test, starting the server and clearing the audio source afterwards so neither carries into
 * the next test.
 */
package com.melririx.worksite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.worksite.activity.CompassActivity;
import com.melririx.worksite.activity.DistanceActivity;
import com.melririx.worksite.activity.DistanceDataActivity;
import com.melririx.worksite.activity.FuncNoiseActivity;
import com.melririx.worksite.activity.GuahuaActivity;
import com.melririx.worksite.activity.ProtractorActivity2;
import com.melririx.worksite.activity.RulerActivity;
import com.melririx.worksite.activity.SpiritActivity;
import com.melririx.worksite.activity.flash.DetectFun3Activity;
import com.melririx.worksite.activity.flash.FlashLightActivity;
import com.melririx.worksite.activity.flash.FlashMoneyActivity;
import com.melririx.worksite.custom.CompassView;
import com.melririx.worksite.custom.LevelView;
import com.melririx.worksite.custom.RulerView;
import com.melririx.worksite.fragment.WorkSiteFragment;
import com.melririx.worksite.project.zby.nc.AngleView;
import com.valrotia.base.RootApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;

import camerautil.CameraConfig;
import standin.ServerStandIn;

/**
 * The tools tab and its tools, each opened from the tab and driven with the values a
 * test gives to the host's sensors, microphone, camera and location.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteToolsTest {
    /**
     * A new one is started for each test; the compass test waits for the place text that comes
     * from its answer.
     */
    private ServerStandIn server;
    /**
     * Set by tapTool and read by open and the permission test, so it holds a usable activity only
     * after tapTool has run.
     */
    private AppCompatActivity host;

    @Before
    public void startApp() {
        // What the app's Application does at start.
        RootApp.init(RuntimeEnvironment.getApplication());
        server = ServerStandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the source set by the noise test, so later tests do not read its samples.
        ShadowAudioRecord.clearSource();
    }

    private static void grant(String... permissions) {
        // Must run before the tool is tapped; without the grant the tab explains and asks, as the
        // refusal test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Shows the tools tab and taps the tool at position. */
    private WorkSiteFragment tapTool(int position) {
        // Each call builds a new host and replaces the previous one in the field.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkSiteFragment tab = new WorkSiteFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Scrolls first so the row at position is bound; findViewHolderForAdapterPosition returns
        // null for a row not laid out, and the click would then throw.
        list.scrollToPosition(position);
        // Runs the scroll and layout before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's work finish, such as starting the tool or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Opens the tool at position from the tab (its permissions already held). */
    private <T extends Activity> T open(int position, Class<T> type) {
        tapTool(position);
        // Pops the intent the tap started and checks its target, then builds that activity from
        // the same intent so its extras arrive; setup drives it through create, start and resume.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The same pop-check-build steps as open, for a tool launched from another activity rather
     * than from the tab.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ShadowSensorManager sensors() {
        // Every helper goes through the application's SensorManager shadow, so added sensors and
        // sent events share one registry.
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        return shadowOf(manager);
    }

    private static Sensor addSensor(int type) {
        // Makes a sensor of the given type; after addSensor, getDefaultSensor for that type
        // returns it.
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors().addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        // Delivers one event with these values synchronously to every listener registered for this
        // sensor.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search, root included, returning the first view that is an instance of type, or
     * null if none is.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rulerReadsTheTouchedLengthAtTheScreensRealSize() {
        // Position 0 in the tab list is the ruler.
        RulerActivity activity = open(0, RulerActivity.class);
        RulerView ruler = activity.findViewById(R.id.rulerView2);
        // 50 mm below the zero edge, at the display's ydpi.
        float y = 50 * activity.getResources().getDisplayMetrics().ydpi / 25.4f;
        // ydpi is pixels per inch and an inch is 25.4 mm, so 50 mm is 50 × ydpi / 25.4 pixels; at
        // 160 ydpi that is about 315 px.
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // 50 mm reads as 5.0 cm, with one decimal place.
        assertEquals("5.0 cm", ruler.getMarkText());
    }

    @Test
    public void protractorReadsTheAngleTheNeedleIsDraggedTo() {
        // Granted before the tap, so the tab opens the protractor directly.
        grant(Manifest.permission.CAMERA);
        ProtractorActivity2 activity = open(1, ProtractorActivity2.class);
        // First use: the help shows, and "start" closes it.
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.dialog_pro_help_start).performClick();
        assertFalse(help.isShowing());

        // The AngleView is found by type anywhere under the decor view.
        AngleView protractor = find(activity.getWindow().getDecorView(), AngleView.class);
        protractor.draw(new Canvas(Bitmap.createBitmap(protractor.getWidth(), protractor.getHeight(), Bitmap.Config.ARGB_8888)));
        // 45° up to the left of the centre of the semicircle.
        float centreX = protractor.getWidth() / 2f;
        // The centre sits centerOffset above the bottom edge and horizontally in the middle; the
        // touch is placed relative to this point.
        float centreY = protractor.getHeight() - protractor.centerOffset;
        long now = SystemClock.uptimeMillis();
        // Equal offsets of 100 px left and up put the touch on the 45° line from the centre:
        // atan(100/100) = 45°.
        protractor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centreX - 100, centreY - 100, 0));
        assertEquals(45, protractor.angle);

        // A tap on "measure" before the camera is ready does nothing rather than crash.
        activity.findViewById(R.id.take).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void levelShowsTheTiltItIsGiven() {
        // Sensors are added before the tool is opened.
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        SpiritActivity activity = open(2, SpiritActivity.class);

        // Tilted 30° to the right: gravity leans into x.
        send(magnetometer, 0f, 20f, -40f);
        // 4.905 = 9.81 × sin 30° and 8.496 ≈ 9.81 × cos 30°, so atan2(4.905, 8.496) ≈ 30° of tilt
        // about one axis and none about the other.
        send(accelerometer, 4.905f, 0f, 8.496f);
        LevelView level = activity.findViewById(R.id.level_view);
        // angleX is in radians; Math.toRadians(30) ≈ 0.5236, checked to within 1e-3.
        assertEquals(Math.toRadians(30), level.angleX, 1e-3);
        assertEquals(0, level.angleY, 1e-3);

        // Orientation in degrees: pitch 10.7, roll -15.
        send(orientation, 0f, 10.7f, -15f);
        // x shows the size of the roll, 15.0, and y the pitch, 10.7, each with one decimal.
        assertEquals("15.0", text(activity, R.id.fg_tv_x));
        assertEquals("10.7", text(activity, R.id.fg_tv_y));
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.seekbar_x)).getProgress());
        assertEquals(30, ((SeekBar) activity.findViewById(R.id.seekbar_y)).getProgress());
    }

    @Test
    public void distanceAndHeightFromTwoAnglesAndTheUsersHeight() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        grant(Manifest.permission.CAMERA);
        DistanceActivity activity = open(3, DistanceActivity.class);
        ((TextView) activity.findViewById(R.id.distance_height)).setText("150");

        // Aimed at the base 60° from straight down: 1.5 m × tan 60°.
        send(orientation, 0f, -60f, 0f);
        // The first tap records the base angle and shows the distance.
        activity.findViewById(R.id.btn).performClick();
        // 1.5 × tan 60° = 1.5 × 1.7321 = 2.598, shown to three decimals.
        assertEquals("人距物体距离:2.598 m", text(activity, R.id.distance));

        // Then at the top, 30° above the horizon (the angle shows every fifth reading).
        for (int i = 0; i < 5; i++) {
            // Pitch −120 is 120° from straight down, i.e. 30° above the horizon; sent five times
            // so the shown angle updates.
            send(orientation, 0f, -120f, 0f);
        }
        // The second tap records the top angle and opens the data page.
        activity.findViewById(R.id.btn).performClick();
        DistanceDataActivity data = next(activity, DistanceDataActivity.class);
        assertEquals("2.598 m", text(data, R.id.add_tv_target_distance));
        // Height = 1.5 + 2.598 × tan 30° = 1.5 + 1.5 = 3.000 m.
        assertEquals("3.000 m", text(data, R.id.add_tv_target_height));
        // Both angles are measured from straight down and shown with two decimals.
        assertEquals("60.00°", text(data, R.id.add_tv_angle_down));
        assertEquals("120.00°", text(data, R.id.add_tv_angle_up));
        assertEquals("150cm", text(data, R.id.add_tv_personal_height));
    }

    @Test
    public void pictureHangingTellsHowFarToTurn() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        grant(Manifest.permission.CAMERA);
        GuahuaActivity activity = open(4, GuahuaActivity.class);
        // Upright, turned 10.5° clockwise.
        double tilt = Math.toRadians(10.5);
        // Four hundred readings 50 ms apart give the page twenty seconds of steady input on the
        // shadow clock before the text is checked.
        for (int i = 0; i < 400; i++) {
            // x = g·sin θ and y = g·cos θ describe a phone held upright and turned by θ in its own
            // plane; for 10.5° that is x ≈ 1.788 and y ≈ 9.646.
            send(accelerometer, (float) (9.81 * Math.sin(tilt)), (float) (9.81 * Math.cos(tilt)), 0f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The expected text holds a whole number of degrees, 10, for the 10.5° tilt.
        assertEquals("请向右旋转10°", text(activity, R.id.ag_tv_show));
    }

    @Test
    public void noiseMeterShowsTheSoundLevelInDecibels() {
        // The microphone hears a tone peaking at 3163 of 32767: 20·log10(3163) = 70.003 dB.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Fills every requested sample, alternating 3163 and −1000, so any buffer of two
                // or more samples peaks at 3163.
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? 3163 : -1000);
                }
                // Reports the full requested count as read.
                return sizeInShorts;
            }
        });
        grant(Manifest.permission.RECORD_AUDIO);
        // Taps instead of calling open, so the choreographer can be paused before the activity is
        // built.
        tapTool(5);
        // Frames (the needle's animation) follow the clock instead of running at once.
        ShadowChoreographer.setPaused(true);
        FuncNoiseActivity activity = next(host, FuncNoiseActivity.class);
        // 250 ms of shadow clock lets the first readings and their frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // 70.003 dB is shown as the whole number 70.
        assertEquals("70", text(activity, R.id.tv_cur_decibe));
        // 0–120 dB over 180°, 60 dB straight up: 70 dB is 15° right of it.
        assertEquals(15f, activity.mCurrentDegree, 0.01f);
    }

    @Test
    public void torchSosAndTheBanknoteCamera() {
        // Registers camera "0" with default characteristics, so torch mode can be set and read for
        // it.
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        grant(Manifest.permission.CAMERA);
        FlashLightActivity torch = open(6, FlashLightActivity.class);

        // The first tap turns the torch on and swaps in the lit lamp image; the second tap below
        // turns it off.
        torch.findViewById(R.id.flash_switch).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        ImageView lamp = torch.findViewById(R.id.flash_switch_bg);
        // getCreatedFromResId tells which drawable resource the lamp shows.
        assertEquals(R.mipmap.flashlight_img_on, shadowOf(lamp.getDrawable()).getCreatedFromResId());
        torch.findViewById(R.id.flash_switch).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // SOS, sampled every 200 ms (one Morse unit): · · · then the letter gap, then the first —.
        torch.findViewById(R.id.ivSos).performClick();
        // One character per sample: 1 while the torch is on, 0 while it is off.
        StringBuilder signal = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            // idle runs only what is due now, so the sample reads the state after the step that
            // just fell due; the 200 ms advance then moves to the next unit.
            shadowOf(Looper.getMainLooper()).idle();
            signal.append(shadowOf(cameras).getTorchMode("0") ? '1' : '0');
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Reads as 1 0 1 0 1, three dots each with a one-unit gap, then 000 for the three-unit
        // letter gap, then 111 for a dash and a final 0.
        assertEquals("101010001110", signal.toString());
        // A second tap stops the pattern and leaves the torch off.
        torch.findViewById(R.id.ivSos).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // The banknote check replaces the torch screen and opens the negative-filter camera.
        torch.findViewById(R.id.tvFlashMoney).performClick();
        // Launching the banknote page finishes the torch page.
        assertTrue(torch.isFinishing());
        FlashMoneyActivity money = next(torch, FlashMoneyActivity.class);
        money.findViewById(R.id.flash_money_now).performClick();
        DetectFun3Activity detect = next(money, DetectFun3Activity.class);
        // CameraConfig.mode is static, so its value persists in the JVM after this test.
        assertEquals(2, CameraConfig.mode);
        // An identity check: the page's cameraProxy is the very object its camera view returns.
        assertTrue(detect.cameraProxy == detect.cameraView.getCameraProxy());
    }

    @Test
    public void compassTurnsToTheHeadingAndShowsThePlace() throws InterruptedException {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Added but never fed, unlike the others.
        addSensor(Sensor.TYPE_ORIENTATION);
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Kept as the network provider's last known fix: 31.24° N, 121.5° E, altitude 43.5 m.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.24);
        here.setLongitude(121.5);
        here.setAltitude(43.5);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        CompassActivity activity = open(7, CompassActivity.class);
        // Lying flat, magnetic north to the phone's left: the phone points east.
        send(accelerometer, 0f, 0f, 9.81f);
        // x = −20 with y = 0 puts the horizontal field along −x, to the phone's left, giving the
        // 90° heading checked below.
        send(magnetometer, -20f, 0f, -40f);
        // Shown as 1013.25hPa, with two decimals and the unit.
        send(barometer, 1013.25f);
        // Three seconds of shadow clock for timed updates and the dial's turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("90°  东", text(activity, R.id.fc_tv_direction));
        CompassView dial = activity.findViewById(R.id.fc_compass_view);
        // The dial turns the opposite way to the heading: 360 − 90 = 270°, within half a degree.
        assertEquals(270, dial.degree, 0.5);
        assertEquals("1013.25hPa", text(activity, R.id.fc_tv_air));
        // Each quarter of the dial is one direction: 50° is east too.
        double heading = Math.toRadians(50);
        // For heading θ the horizontal field is (−20 sin θ, 20 cos θ): 90° gives (−20, 0) as
        // above, and 50° gives about (−15.32, 12.86).
        send(magnetometer, (float) (-20 * Math.sin(heading)), (float) (20 * Math.cos(heading)), -40f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("50°  东", text(activity, R.id.fc_tv_direction));

        // The address of the place is the server's answer for the device's position.
        TextView place = activity.findViewById(R.id.fc_tv_location);
        // Real sleeps give work off the main looper time to finish, and idle then runs what it
        // posted; the loop waits at most 100 × 50 ms = 5 s and stops as soon as any text appears.
        for (int i = 0; i < 100 && place.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("上海市上海市浦东新区陆家嘴金融中心", place.getText().toString());
        // 121.5° is 121°30' and 31.24° is 31°14', shown with east and north prefixes.
        assertEquals("东经121°30'23\"", text(activity, R.id.fc_tv_longitude));
        assertEquals("北纬31°14'23\"", text(activity, R.id.fc_tv_latitude));
        // Altitude is shown with three decimals.
        assertEquals("43.500m", text(activity, R.id.fc_tv_altitude));
    }

    @Test
    public void noiseMeterStaysClosedWhenTheMicrophoneIsRefused() {
        // RECORD_AUDIO is not granted here, so the tap shows the explanation dialog instead of
        // starting the tool.
        tapTool(5);
        // The tab explains why it needs the microphone; the user agrees, then the system asks.
        AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
        explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab lives in host, so host is the activity that made the request.
        Activity asking = host;
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));

        // The user refuses.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有获取到权限，我们无法为您服务哦", ShadowToast.getTextOfLatestToast());
        Intent started;
        // Drains every started intent; each must be the system permission request, so the noise
        // meter was never started.
        while ((started = shadowOf(host).getNextStartedActivity()) != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        }
    }
}
