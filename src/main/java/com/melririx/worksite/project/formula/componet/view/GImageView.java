package com.melririx.worksite.project.formula.componet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 公式示意图。setMode switches the picture to another drawable, e.g. when a tab or a radio choice
 * changes which diagram applies.
 */
public class GImageView extends ImageView {
    public int mode;

    public GImageView(Context context) {
        super(context);
    }

    public GImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
        setImageResource(mode);
    }
}
