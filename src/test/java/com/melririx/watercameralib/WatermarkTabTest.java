/*
 * Hosts the watermark tab fragment in a bare activity, taps the first cell of its grid and checks
 * that the camera-page intent carries the first watermark template. It then follows the "more"
 * button to the catalogue page, selects its third category tab and checks that the first template
 * there reaches the camera page with its name and category. setUp runs before the test, so
 * RootApp, shared storage and permissions are all in place before any page is built. chooseFirst
 * and idle serve both steps, and idle lets posted work settle after each click.
 */
package com.melririx.watercameralib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melririx.watercameralib.activity.CameraPage;
import com.melririx.watercameralib.activity.WaterMarkTypePage;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.fragment.TabWaterMark;
import com.valrotia.base.RootApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import app.watermark.WatermarkResources;

/**
 * The watermark tab: its grid and "more" lead to the camera page with the chosen template, the
 * catalogue through one of its five category tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkTabTest {

    @Before
    public void setUp() {
        // RootApp is initialised with the Robolectric application, as the app does at start,
        // before any page is created.
        Application app = RuntimeEnvironment.getApplication();
        RootApp.init(app);
        // all-files access (API 30+) is asked for the shared storage of the package that owns this uid
        ShadowEnvironment.addExternalDir("sdcard");
        // Registers this package for the app's own uid in the shadow package manager, so a lookup
        // of the package for the calling uid finds it.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // Camera, both location permissions and all-files access are granted up front, so the
        // pages open directly instead of prompting.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        // Runs every main-looper task due within the next second of the shadow clock, so delayed
        // posts from clicks or list binding complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the first template of a grid and returns the template the camera page was started with. */
    private static WaterMarkConfigModel chooseFirst(AppCompatActivity activity, RecyclerView grid) {
        // Needs at least one laid-out child; on an empty grid getChildAt returns null and the
        // click throws.
        grid.getChildAt(0).performClick();
        idle();
        // getNextStartedActivity pops the oldest unconsumed intent, so this is the one the click
        // started only if earlier intents were already popped.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraPage.class.getName(), camera.getComponent().getClassName());
        // The chosen template travels as a Serializable extra under CameraPage.BEAN_KEY.
        return (WaterMarkConfigModel) camera.getSerializableExtra(CameraPage.BEAN_KEY);
    }

    @Test
    public void tabOpensTheCatalogueAndAChosenTemplateReachesTheCameraIntent() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabWaterMark tab = TabWaterMark.newInstance();
        // commitNow attaches the fragment synchronously, so getView below is non-null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        View root = tab.getView();
        assertEquals(WatermarkResources.WATERMARK_KEY_1, chooseFirst(host, root.findViewById(R.id.rcvData)).getName());

        root.findViewById(R.id.more).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(WaterMarkTypePage.class.getName(), more.getComponent().getClassName());
        // The catalogue is built from the very intent the tab fired, so whatever extras it carries
        // reach the page.
        WaterMarkTypePage catalogue = Robolectric.buildActivity(WaterMarkTypePage.class, more).setup().get();
        TabLayout tabs = catalogue.findViewById(R.id.tablayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("工程记录", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        idle();
        // "f2" is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 2; it
        // exists once the pager creates it, hence the select and idle above.
        Fragment projects = catalogue.getSupportFragmentManager().findFragmentByTag("f2");
        WaterMarkConfigModel chosen = chooseFirst(catalogue, projects.getView().findViewById(R.id.rv_watermark));
        assertEquals(WatermarkResources.RECORDER_KEY_1, chosen.getName());
        // The template's type equals the selected tab's title, so the category it was picked from
        // travels with it.
        assertEquals("工程记录", chosen.getType());
    }
}
