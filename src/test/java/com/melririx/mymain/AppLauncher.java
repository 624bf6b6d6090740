/*
 * Drives the app from the splash screen to a chosen main-screen tab the way a user would, for
 * looking at the screens rather than asserting on them. The consent dialog is accepted through
 * AppStartTest's helpers, the intent the splash fires is used to build MainActivity, and the main
 * looper is pumped while answers arrive. At each stop, show walks the visible view tree printing
 * every non-empty text, does the same for any DialogFragment that holds a dialog, and saves PNGs
 * drawn from the decor views. Native graphics and the fixed screen qualifiers give the pictures
 * real pixels at a phone-like size.
 */
package com.melririx.mymain;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.ServerStandIn;

/**
 * The README's start command: starts the server stand-in and the app under Robolectric, accepts the
 * consent, reaches the main screen and opens the tab given by -Dtab=0..3; for each screen it prints
 * what it shows and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws IOException, InterruptedException {
        ServerStandIn server = ServerStandIn.start();
        System.out.println("server stand-in on " + server.url());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        AppStartTest.consentDialog(splash).binding.tvAgree.performClick();

        Intent next = AppStartTest.awaitNextActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Integer.getInteger reads a system property, so when no tab property is set, tab 0 is
        // opened.
        int tab = Integer.getInteger("tab", 0);
        main.getBinding().navBar.scrollToPage(tab);
        // About two seconds of idling with real sleeps in between, so that background work has
        // time to post its results to the tab before the picture is taken.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        show("main-tab" + tab, main);
        server.stop();
    }

    private static void show(String name, FragmentActivity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A DialogFragment that holds no dialog is skipped, so only dialogs that exist are
            // printed and saved.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View dialogView = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                System.out.println("  dialog " + fragment.getClass().getSimpleName());
                printTexts(dialogView, "    ");
                save(name + "-dialog", dialogView);
            }
        }
        save(name, activity.getWindow().getDecorView());
    }

    private static void printTexts(View view, String indent) {
        // An invisible or gone view cuts off its whole subtree, so texts inside hidden containers
        // never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void save(String name, View view) throws IOException {
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height, which is what a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored: a folder that already exists is fine, and a folder that
        // cannot be made shows up as an IOException when FileOutputStream opens the file.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}
