/*
 * An ImageView that passes every enabled and pressed state change to a PressAlphaHelper built
 * around this view, after the normal View handling, so the helper tracks the same state the view
 * holds.
 */
package com.melririx.worksite.project.zby.nc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import util.PressAlphaHelper;

public class PressAlphaChangedImageView extends AppCompatImageView {
    /**
     * Created in a field initializer, so it exists only once the super constructor has returned.
     */
    public PressAlphaHelper pressAlphaHelper = new PressAlphaHelper(this);

    public PressAlphaChangedImageView(Context context) {
        super(context);
    }

    public PressAlphaChangedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PressAlphaChangedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        this.pressAlphaHelper.setEnabled(enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        this.pressAlphaHelper.setPressed(pressed);
    }
}
