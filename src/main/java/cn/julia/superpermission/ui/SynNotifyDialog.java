/*
 * Builds the same message block as NotifyDialog, with no buttons, in a full-width window pinned to
 * the top. PermissionActivity shows it while asking and dismisses it when the result arrives.
 */
package cn.julia.superpermission.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows why a permission is asked at the top of the screen while the system's own prompt is up;
 * touches outside it pass through.
 */
public class SynNotifyDialog extends Dialog {
    public final String message;

    public SynNotifyDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which the window needs for the feature to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(NotifyDialog.messageLayout(getContext(), message));
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lets the system prompt behind stay usable; clearing FLAG_DIM_BEHIND next also keeps it
        // undimmed.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Only collects the context and message for the constructor; the context must be set before
     * build.
     */
    public static class Builder {
        public Context context;
        public String message;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public SynNotifyDialog build() {
            return new SynNotifyDialog(context, message);
        }
    }
}
