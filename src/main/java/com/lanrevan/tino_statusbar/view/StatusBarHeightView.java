/*
 * A spacer view sized from the platform dimen status_bar_height. The use_type attribute chooses
 * the mode: 0, the default, forces the measured height to exactly that value, and 1 keeps normal
 * measuring but sets the top padding to it so that children sit below the status bar. Every
 * constructor calls initHeight, which fixes both the height and the mode.
 */
package com.lanrevan.tino_statusbar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanrevan.tino_statusbar.R;

public class StatusBarHeightView extends LinearLayout {
    public int statusBarHeight;
    public int useType;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHeight(attrs);
    }

    public final void initHeight(@Nullable AttributeSet attrs) {
        // If the lookup finds nothing it returns 0, statusBarHeight stays 0, and type 0 then
        // measures to zero height.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        }
        // With no attributes, useType stays 0 and the view uses fixed-height mode.
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            useType = typedArray.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            typedArray.recycle();
        }
        // Any value other than 0 or 1 gets neither the padding nor the fixed height, so the view
        // measures like a plain LinearLayout.
        if (useType == 1) {
            this.setPadding(this.getPaddingLeft(), statusBarHeight, this.getPaddingRight(), this.getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(int width, int height) {
        if (useType == 0) {
            // Width follows the usual default-size rules, while height ignores the parent's spec
            // and is always statusBarHeight.
            setMeasuredDimension(View.getDefaultSize(this.getSuggestedMinimumWidth(), width), statusBarHeight);
        } else {
            super.onMeasure(width, height);
        }
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initHeight(attrs);
    }
}
