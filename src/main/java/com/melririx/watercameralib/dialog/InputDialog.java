/*
 * Shows a dialog anchored at the bottom that collects one line of text and hands it to a
 * SureCallback. A Builder gathers the context, title, hint text, input mode and callback, and
 * builder() copies them into a new dialog. onCreate inflates the layout and wires the confirm
 * button. show() then stretches the window to full width at the bottom with the DialogsStyle
 * animations.
 */
package com.melririx.watercameralib.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melririx.watercameralib.R;

public class InputDialog extends AlertDialog {
    private static final String TAG = "InputDialog";
    private TextView tvTitle;
    private ImageView tvOk;
    private String title, content;
    private Context context;
    private SureCallback callback;
    private EditText tvContent;
    private int inputType = 0;
    private static final int DEFAULT_WIDTH = 310;

    /**
     * Rounds dp to pixels by adding 0.5 before truncating: 310 dp at density 2.75 gives 852.5 +
     * 0.5 = 853.
     */
    public int dip2px(float dp) {
        Resources resources = this.context.getResources();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5F);
    }
    public InputDialog(Builder builder) {
        super(builder.context);
        this.title = builder.title;
        this.context = builder.context;
        this.content = builder.content;
        this.inputType = builder.inputType;
        this.callback = builder.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editor_input);
        tvTitle = findViewById(R.id.tv_title);
        tvOk = findViewById(R.id.btn_ok);
        tvContent = findViewById(R.id.et_content);
        // The trimmed text is a local that shadows the content field. Blank or whitespace-only
        // input shows a toast and keeps the dialog open; otherwise the callback, if set, runs
        // before dismiss.
        tvOk.setOnClickListener(v -> {
            String content = tvContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(context, "您还没有输入！", Toast.LENGTH_SHORT).show();
                return;
            }
            if(callback != null) {
                callback.onSave(content);
            }
            dismiss();
        });
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The content field becomes a hint, not prefilled text, so the box starts empty.
        if(!TextUtils.isEmpty(content)) {
            tvContent.setHint(content);
        }
        // Any nonzero inputType switches to single-line decimal number entry; zero keeps the
        // layout's own input type.
        if(inputType != 0) {
            tvContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            tvContent.setSingleLine(true);
            tvContent.setMaxLines(1);
        }

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the soft keyboard so the
        // EditText can take typing.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // The window settings are applied after super.show() so they act on the window now on
        // screen.
        super.show();
        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.DialogsStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
    /**
     * setContext must be called before builder(), because the dialog hands that context to its
     * superclass; an unset title or hint leaves the layout's defaults.
     */
    public static class Builder {
        private Context context;
        private String title, content;
        private int inputType = 0;
        private SureCallback callback;

        public InputDialog builder() {
            return new InputDialog(this);
        }

        public int getInputType() {
            return inputType;
        }

        public String getTitle() {
            return title;
        }

        public Builder setCallback(SureCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Receives the trimmed, non-empty text when the user confirms.
     */
    public interface SureCallback {
        void onSave(String content);
    }
}
