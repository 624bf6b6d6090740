/*
 * Robolectric tests that drive SplashActivity and MainActivity through consent, a newer policy,
 * the centre navigation item and permission notes, with a ServerStandIn started before and stopped
 * after each test. Asynchronous results are waited for with await, which idles the main looper and
 * polls a condition. awaitNextActivity builds on await to read the next started Intent, and
 * consentDialog finds the consent fragment by its tag.
 */
package com.melririx.mymain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melririx.mymain.dialog.SplashDialog;
import com.melririx.watercameralib.activity.CameraPage;
import com.melririx.modelmain.activity.MyActivity;
import com.valrotia.base.dialog.PermissionsDialog;

import cn.vellavex.ttlib.http.model.AdvertModel;
import map.overlay.PrivacyConfig;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import standin.ServerStandIn;

/**
 * The app's start and main screen from the launcher, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * setPolicyTimeStamp on it changes what the app is told about the policy.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper while the stand-in answers, until the condition holds (ten seconds at most). */
    static boolean await(BooleanSupplier condition) {
        // 200 rounds with a 50 ms sleep give the 10,000 ms limit. The looper is idled before each
        // check so that work posted to the main thread runs first.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** The next activity the app starts. */
    static Intent awaitNextActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // The one-element array keeps the Intent read inside the lambda. getNextStartedActivity
        // removes each Intent it returns, so a second call would give the one after it.
        Intent[] next = new Intent[1];
        assertTrue("no activity was started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    static SplashDialog consentDialog(FragmentActivity activity) {
        // Idling first lets a pending fragment transaction commit. The result is null when no
        // fragment has the tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (SplashDialog) activity.getSupportFragmentManager().findFragmentByTag("splash_dialog");
    }

    @Test
    public void acceptedConsentLeadsToTheMainScreenWithFourTabsAndStoredAdverts() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the map and location services are told of consent only once it is given
        assertFalse(PrivacyConfig.privacyAgreed);
        // The flag is checked with no idling after the click, so agreeing must set it during the
        // click itself.
        consentDialog(splash).binding.tvAgree.performClick();
        assertTrue(PrivacyConfig.privacyAgreed);

        Intent next = awaitNextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LitePal.count(AdvertModel.class) > 0);

        // Reuses the captured Intent, so MainActivity gets whatever extras the splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, main.getBinding().navBar.itemViews.size());

        ARouter.getInstance().build("/vip/MyActivity").navigation();
        // The MainActivity Intent was already taken, so this reads the Intent the route started.
        assertEquals(MyActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
    }

    @Test
    public void consentDeclinedTwiceFinishesTheSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        consentDialog(splash).binding.tvDisagree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Refusing the first dialog shows a second one tagged disDialog, and refusing that one too
        // finishes the splash.
        SplashDialog agreement = (SplashDialog) splash.getSupportFragmentManager().findFragmentByTag("disDialog");
        agreement.binding.tvDisagree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerPolicyShowsTheConsentAgain() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences policy = first.getSharedPreferences("policy_store", Context.MODE_PRIVATE);
        // Waits until the first MainActivity has written a positive use_times, then expects it to
        // show no consent dialog.
        assertTrue(await(() -> policy.getLong("use_times", 0) > 0));
        assertNull(consentDialog(first));
        // Seconds since the epoch plus 3600, so the new policy time stamp is one hour ahead of
        // now.
        server.setPolicyTimeStamp(System.currentTimeMillis() / 1000 + 3600);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> consentDialog(second) != null));
    }

    @Test
    public void theCentreButtonWithPermissionsOpensTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The centre item is found by its view id, 100 + 2 = 102.
        main.getBinding().navBar.findViewById(100 + 2).performClick();
        // Read without await, so the camera must be started during the click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraPage.class.getName(), next.getComponent().getClassName());
        assertNull(consentDialog(main));
    }

    @Test
    public void aPermissionNoteLeftByARecreatedScreenClosesAndTheNextTapAsksAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // No permissions are granted here, so the tap shows a PermissionsDialog.
        controller.get().getBinding().navBar.findViewById(100 + 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, permissionNotes(controller.get()));
        // Its callback went with the old screen, so its buttons could no longer ask.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored PermissionsDialog has no callback, so it dismisses itself in onCreate.
        assertEquals(0, permissionNotes(controller.get()));
        controller.get().getBinding().navBar.findViewById(100 + 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, permissionNotes(controller.get()));
    }

    private static long permissionNotes(FragmentActivity activity) {
        // Counts every added fragment that is a PermissionsDialog, whatever its tag.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PermissionsDialog).count();
    }
}
