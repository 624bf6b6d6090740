/*
 * Shows an image rotated about the view centre by a direction in degrees. updateDirection2 stores
 * the angle and invalidates. updateDrawable2 swaps the image and sets drawablePending, which makes
 * updateDirection2 drop new directions until the next onDraw clears the flag. onDraw falls back to
 * the ImageView's own drawable when none was given, then rotates the canvas and draws.
 */
package com.melririx.worksite.project.zby.nc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import cn.vellavex.util.LogUtil;

import com.valrotia.base.RootApp;

public class CompassView extends AppCompatImageView {
    public static final String TAG = "CompassView";

    public Drawable drawable = null;

    public float direction = 0;

    public boolean drawablePending = false;

    public CompassView(Context context) {
        super(context);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes display metrics from the application-wide RootApp instance, not from this view's
     * context.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, RootApp.instance.getResources().getDisplayMetrics());
    }

    public void updateDirection2(float direction) {
        LogUtil.d("CompassView", "updateDirection(), direction = " + direction);
        if (drawablePending) {
            return;
        }
        this.direction = direction;
        invalidate();
    }

    public void updateDrawable2(Drawable drawable) {
        LogUtil.i("CompassView", "updateDrawable() , drawable = " + drawable);
        drawablePending = true;
        this.drawable = drawable;
        int width = this.getWidth();
        int height = this.getHeight();
        LogUtil.i("CompassView", "updateDrawable() , width = " + width + ", height = " + height);
        // Before layout the view reports a width of 0, so the bounds fall back to a 266dp square,
        // replacing the height as well.
        if (width == 0) {
            width = dpToPx(266);
            height = dpToPx(266);
            LogUtil.i("CompassView", "updateDrawable() ,reset  width = " + width + ", height = " + height);
        }
        drawable.setBounds(0, 0, width, height);
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        LogUtil.d("CompassView", "onDraw(), compass = " + this.drawable);

        if (drawable == null) {
            drawable = this.getDrawable();
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        canvas.save();
        // Rotates about the view centre in whole pixels, since the division truncates; the
        // drawable keeps the bounds set by updateDrawable2 or by the view size.
        canvas.rotate(this.direction, this.getWidth() / 2, this.getHeight() / 2);
        this.drawable.draw(canvas);
        drawablePending = false;
        canvas.restore();
    }

}
