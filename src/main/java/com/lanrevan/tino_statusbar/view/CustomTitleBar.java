/*
 * A title bar that inflates a layout into itself, binds its back icon, title, right text, right
 * icon and bottom line, then fills them from the CustomTitleBar XML attributes. The constructor
 * runs initView, which must bind the child views before applyAttributes writes to them. After
 * that, callers work on the children through the getters, the click-listener setters and setTitle.
 */
package com.lanrevan.tino_statusbar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrevan.tino_statusbar.R;

public class CustomTitleBar extends RelativeLayout {
    public TextView tvTitle; // 标题文字
    public TextView tvMore; // 右侧文字
    public ImageView ivBack; // 返回按钮
    public ImageView ivMore; // 图片【更多】
    public View viewLine;
    /**
     * Opaque black, used as the fallback for both the title and right-text colors when the XML
     * leaves them unset.
     */
    public int titleTextColor = Color.parseColor("#ff000000");

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Reads every attribute first, then recycles the TypedArray, then applies the values to the
     * views. A missing ct_title or ct_right_text gives null text, and a missing icon passes 0 to
     * setImageResource.
     */
    public void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTitleBar);
        int start_res = obtainStyledAttributes.getResourceId(R.styleable.CustomTitleBar_ct_left_icon, 0);
        int end_res = obtainStyledAttributes.getResourceId(R.styleable.CustomTitleBar_ct_right_icon, 0);
        String title = obtainStyledAttributes.getString(R.styleable.CustomTitleBar_ct_title);
        int title_color = obtainStyledAttributes.getColor(R.styleable.CustomTitleBar_ct_title_color, titleTextColor);
        String more = obtainStyledAttributes.getString(R.styleable.CustomTitleBar_ct_right_text);
        int more_color = obtainStyledAttributes.getColor(R.styleable.CustomTitleBar_ct_right_text_color, titleTextColor);
        boolean show_line = obtainStyledAttributes.getBoolean(R.styleable.CustomTitleBar_ct_show_bottom_line, false);
        // Must come after the last read, because a recycled TypedArray cannot be read again.
        obtainStyledAttributes.recycle();
        tvTitle.setText(title);
        tvTitle.setTextColor(title_color);
        tvMore.setText(more);
        tvMore.setTextColor(more_color);
        ivBack.setImageResource(start_res);
        ivMore.setImageResource(end_res);
        // The bottom line is GONE unless ct_show_bottom_line is true, so it takes no space by
        // default.
        viewLine.setVisibility(show_line ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflating with this as root attaches the layout as children of this bar. If the layout lacks
     * one of these ids, that field stays null and applyAttributes throws when it dereferences it.
     */
    public final void initView(Context context, AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_titlebar, this);
        ivBack = inflate.findViewById(R.id.iv_back);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvMore = inflate.findViewById(R.id.tv_more);
        ivMore = inflate.findViewById(R.id.iv_more);
        viewLine = inflate.findViewById(R.id.view_line);
        applyAttributes(context, attrs);
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvMore() {
        return ivMore;
    }

    /**
     * Returns the same view as getTvMore.
     */
    public TextView getRightText() {
        return tvMore;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public TextView getTvMore() {
        return tvMore;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getViewLine() {
        return viewLine;
    }

    /**
     * The listener goes straight onto the child ImageView, so only taps on the icon fire it, not
     * taps on the whole bar.
     */
    public void setLeftIconOnClickListener(View.OnClickListener onClickListener) {
        ivBack.setOnClickListener(onClickListener);
    }

    public void setRightIconOnClickListener(View.OnClickListener onClickListener) {
        ivMore.setOnClickListener(onClickListener);
    }

    public void setRightTextOnClickListener(View.OnClickListener onClickListener) {
        tvMore.setOnClickListener(onClickListener);
    }

    public void setTitle(String str) {
        tvTitle.setText(str);
    }
}
