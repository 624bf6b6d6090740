/*
 * Wraps one activity's Window and changes its status-bar flags, returning itself so calls can be
 * chained.
 */
package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of one activity: whether the window draws its background, and dark or light text.
 */
public class StatusBarTint {
    public final Window window;

    private StatusBarTint(Activity activity) {
        window = activity.getWindow();
    }

    public static StatusBarTint with(Activity activity) {
        return new StatusBarTint(activity);
    }

    /**
     * true: the window paints the status bar in its status bar colour, not translucent.
     */
    public StatusBarTint setEnabled(boolean enabled) {
        // The translucent flag is cleared first; while it is set, the bar stays translucent and
        // ignores the window's status bar colour.
        if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            // Disabling only clears the background flag and leaves any translucent flag as it was.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        return this;
    }

    /**
     * true: dark status bar text and icons, for a light title bar.
     */
    public StatusBarTint setTextBlack(boolean black) {
        View decor = window.getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so other system UI
        // flags on the decor view are kept.
        int flags = decor.getSystemUiVisibility();
        if (black) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return this;
    }
}
