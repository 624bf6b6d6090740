/*
 * Sets a view's alpha: 0.5 while pressed, 0.3 while disabled, full otherwise.
 */
package util;

import android.view.View;

/**
 * Dims a view while it is pressed or disabled.
 */
public class PressAlphaHelper {
    public static final float PRESSED_ALPHA = 0.5f;
    public static final float DISABLED_ALPHA = 0.3f;
    public final View view;

    public PressAlphaHelper(View view) {
        this.view = view;
    }

    public void setPressed(boolean pressed) {
        // Press changes are ignored on a disabled view, so they never overwrite the disabled
        // alpha.
        if (view.isEnabled()) {
            view.setAlpha(pressed ? PRESSED_ALPHA : 1f);
        }
    }

    public void setEnabled(boolean enabled) {
        view.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
