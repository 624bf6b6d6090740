/*
 * A LinearLayout subclass whose three constructors pass their arguments straight to LinearLayout
 * and add no behaviour of their own.
 */
package com.melririx.watercameralib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class WaterMarkContianer extends LinearLayout {
    public WaterMarkContianer(Context context) {
        super(context);
    }

    public WaterMarkContianer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkContianer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
