/*
 * Shows a modal progress dialog that cannot be cancelled, with its own layout, an image loaded
 * through Glide and an optional message. The views exist only after onCreate runs init. So
 * setContent before show only stores the text for init to apply, while setContent afterwards
 * writes it straight to the view.
 */
package com.melririx.watercameralib.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melririx.watercameralib.R;

public class CustomProgressDialog extends ProgressDialog {

    private TextView contentTextVIew;
    private ImageView progressImageView;

    private String content;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int threadStyle) {
        super(context, threadStyle);
    }

    private void init(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_media_editor_progress);

        // -2 is WRAP_CONTENT, so the window sizes itself to the layout; the transparent background
        // lets the layout's own shape show.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = -2;
        lp.height = -2;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentTextVIew = (TextView) findViewById(R.id.tv_content);
        progressImageView = (ImageView) findViewById(R.id.iv_progress);

        if (content != null) {
            contentTextVIew.setText(content);
        }
        // Glide.with(context) ties the image load to that context's lifecycle.
        Glide.with(context).load(R.drawable.media_editor_progress).into(progressImageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    /**
     * Null leaves the current text as it is; a non-null value is kept for init even if the view
     * already exists.
     */
    public void setContent(String content) {
        this.content = content;
        if (this.content != null && contentTextVIew != null) {
            contentTextVIew.setText(this.content);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
