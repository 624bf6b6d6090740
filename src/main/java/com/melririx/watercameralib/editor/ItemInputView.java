/*
 * Labelled text row inflated from widget_sy_input_item, with its header and hint taken from the
 * SyInputView attributes. Unlike ItemEditorView it has no VIP or usage gate: a click listener goes
 * straight to the content text view, so only taps on that text reach it.
 */
package com.melririx.watercameralib.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melririx.watercameralib.R;

public class ItemInputView extends LinearLayout {

    public static final String TAG = "SyInputView";
    public Context context;
    public TextView headerView = null;
    public TextView contentView = null;
    public String headerText, hintText;

    public ItemInputView(Context context) {
        this(context, null);
    }

    public ItemInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ItemInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Read before initView, which applies both strings to the inflated views; a missing
        // attribute leaves its string null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SyInputView);
        headerText = typedArray.getString(R.styleable.SyInputView_siv_header_text);
        hintText = typedArray.getString(R.styleable.SyInputView_siv_content_text);
        typedArray.recycle();
        initView(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: 4dp at density 1.5 gives 6 + 0.5 = 6.5, cut to 6.
     */
    public final int dp2px(float d) {
        return (int) (d * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void initView(Context context, AttributeSet attributeSet) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_sy_input_item, this, true);
        headerView = findViewById(R.id.tv_header);
        contentView = findViewById(R.id.tv_content);
        headerView.setText(headerText);
        contentView.setHint(hintText);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }


    public void setHeaderText(String text) {
        headerView.setText(text);
    }


    // Only the content text reacts to clicks
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // The row itself keeps no listener; contentView is already inflated by the constructor, so
        // it exists here.
        contentView.setOnClickListener(onClickListener);
    }

}
