/*
 * Keeps the bubble's offset as a fraction in [-1, 1] on each axis. setAngle computes it and
 * invalidates, and onDraw scales it by the current size, so a resize redraws correctly without a
 * new angle.
 */
package com.melririx.worksite.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 水平仪气泡视图。Draws a round vial and a bubble that leaves the centre as the phone tilts:
 * setAngle takes the tilt about the two axes in radians, and a tilt of 90° reaches the rim.
 */
public class LevelView extends View {
    public float angleX;
    public float angleY;
    public float bubbleX;
    public float bubbleY;
    public Paint vialPaint;
    public Paint bubblePaint;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        vialPaint.setColor(Color.parseColor("#2E7D32"));
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(Color.parseColor("#FFEB3B"));
    }

    /**
     * @param xRad tilt to the left or right, in radians
     * @param yRad tilt forward or back, in radians
     */
    public void setAngle(float xRad, float yRad) {
        angleX = xRad;
        angleY = yRad;
        // The bubble rises against the tilt; sin keeps the offset within [-1, 1] of the free radius.
        bubbleX = (float) -Math.sin(xRad);
        bubbleY = (float) -Math.sin(yRad);
        // invalidate must run on the UI thread, so setAngle must be called there.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The vial fits the shorter half-side, and the bubble is a fifth of it.
        float radius = Math.min(cx, cy);
        float bubbleRadius = radius / 5;
        canvas.drawCircle(cx, cy, radius, vialPaint);
        // free keeps the whole bubble inside the vial at offset 1. Example: a 200×300 view gives
        // cx 100, cy 150, radius 100, bubble radius 20 and free 80. An xRad of 30° (sin 0.5) then
        // puts the bubble centre at x 60, 40 px left of centre.
        float free = radius - bubbleRadius;
        canvas.drawCircle(cx + bubbleX * free, cy + bubbleY * free, bubbleRadius, bubblePaint);
    }
}
