/*
 * Swaps width and height at each step the base class sees. onMeasure measures with the specs
 * exchanged and stores the result swapped back. onSizeChanged passes the swapped size on, so the
 * track is laid out as a horizontal bar. onDraw rotates the canvas so that bar appears upright.
 */
package com.melririx.worksite.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar standing upright: measured and drawn turned by -90°, so progress grows upwards.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class lays out a horizontal track of width h and height w, which matches the
        // rotated drawing.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Example: a bar measured as 600 wide and 40 high for horizontal use takes 40×600 here.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90° turn, x runs upward. Shifting by -height maps x 0 to the bottom edge and
        // x height to the top, so the thumb rises as progress grows.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb is placed in onSizeChanged, so it is run again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
