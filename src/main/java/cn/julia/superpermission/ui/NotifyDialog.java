/*
 * Builder collects the context, message, cancelable flag (true by default), gravity (centre by
 * default) and listener, and build makes the dialog. onCreate then builds the view in code from
 * messageLayout plus a row of two buttons. Each button first dismisses the dialog and then calls
 * the matching listener method. messageLayout is static so SynNotifyDialog can show the same text
 * block without buttons.
 */
package cn.julia.superpermission.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.julia.superpermission.R;

/**
 * Tells why a permission is needed, with a cancel and a go-ahead button.
 */
public class NotifyDialog extends Dialog {

    public interface NotifyDialogListener {
        void onGranted();

        void onCancel();
    }

    public final Builder builder;

    /**
     * builder.context must be set before build, since the dialog is created on that context.
     */
    public NotifyDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = messageLayout(getContext(), builder.message);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(R.string.permission_notify_cancel);
        // With no listener, either button only closes the dialog.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onCancel();
        });
        Button grant = new Button(getContext());
        grant.setText(R.string.permission_notify_grant);
        grant.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onGranted();
        });
        // Width 0 with weight 1 for each button splits the row into two equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(grant, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
        // When cancelable, the back key closes the dialog without calling either listener method.
        setCancelable(builder.cancelable);
        getWindow().setGravity(builder.gravity);
        // The window spans the screen width and is as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A padded vertical layout holding the message text; SynNotifyDialog shows it alone.
     */
    public static LinearLayout messageLayout(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, truncated: density 1.75 gives 28 and density 2.0 gives 32.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        return layout;
    }

    /**
     * The fields are public and default to a cancelable, centred dialog; each setter returns the
     * builder for chaining.
     */
    public static class Builder {
        public Context context;
        public String message;
        public boolean cancelable = true;
        public int gravity = Gravity.CENTER;
        public NotifyDialogListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setListener(NotifyDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public NotifyDialog build() {
            return new NotifyDialog(this);
        }
    }
}
