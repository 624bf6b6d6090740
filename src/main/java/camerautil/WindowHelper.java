/*
 * Uses addFlags, so flags already set on the window stay, and works on whichever activity is
 * passed in.
 */
package camerautil;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up for a full-screen camera preview.
 */
public class WindowHelper {

    /**
     * Full screen, and the screen stays on while the preview is shown.
     */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
