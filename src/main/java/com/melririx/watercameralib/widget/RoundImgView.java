/*
 * An image view that clips its drawing to a circle or a rounded rectangle before the image view's
 * own drawing runs. Style attributes read in the three-argument constructor choose the shape and
 * the corner radius. onLayout and onSizeChanged keep viewWidth and viewHeight current, and onDraw
 * builds a fresh clip path from those sizes on every draw. ROUND_TYPE_NONE, or any value other
 * than the two shape constants, draws the image without clipping.
 */
package com.melririx.watercameralib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.melririx.watercameralib.R;

public class RoundImgView extends AppCompatImageView {
    public static final int ROUND_TYPE_NONE = 0;
    public static final int ROUND_TYPE_CIRCLE = 1;
    public static final int ROUND_TYPE_RECT = 2;

    /**
     * Starts as 4dp converted to whole pixels, e.g. 8 at a density of 2.0. The initialiser runs
     * after the superclass constructor has returned, so getResources is already usable. The
     * constructor replaces this value only when round_radius_size is set.
     */
    public int radius = dpToPx(4f);//圆角半径
    public RectF clipBounds = new RectF();
    public float[] cornerRadii = new float[8];
    public float[] halfCornerRadii = new float[8];
    public float viewWidth, viewHeight;
    public int roundType;

    public int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    public RoundImgView(Context context) {
        this(context, null);
    }

    /**
     * A positive radius gives every corner the same value. Otherwise the four per-corner fields
     * fill the x and y slot of each corner in the order top-left, top-right, bottom-right,
     * bottom-left. halfCornerRadii gets each value divided by two, e.g. radius 8 puts 4 in all
     * eight slots.
     */
    public final void updateCornerRadii() {
        if (radius > 0) {
            for (int i = 0; i < cornerRadii.length; i++) {
                cornerRadii[i] = radius;
                halfCornerRadii[i] = radius / 2f;
            }
        } else {
            cornerRadii[0] = cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = cornerRadii[3] = topRightRadius;
            cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;
            halfCornerRadii[0] = halfCornerRadii[1] = topLeftRadius / 2f;
            halfCornerRadii[2] = halfCornerRadii[3] = topRightRadius / 2f;
            halfCornerRadii[4] = halfCornerRadii[5] = bottomRightRadius / 2f;
            halfCornerRadii[6] = halfCornerRadii[7] = bottomLeftRadius / 2f;
        }
    }

    /**
     * The cast truncates toward zero, so 4dp at a density of 1.5 gives 6 and 1dp at 0.75 gives 0.
     */
    public final int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * For the circle type the bounds are the square centred in the view whose side is the shorter
     * view side, e.g. 200 by 100 gives (50, 0, 150, 100). Every other type uses the whole view.
     */
    public final void updateClipBounds() {
        if (ROUND_TYPE_CIRCLE == roundType) {
            float radius = Math.min(viewWidth, viewHeight) / 2;
            clipBounds.set(viewWidth / 2 - radius, viewHeight / 2 - radius, viewWidth / 2 + radius, viewHeight / 2 + radius);
        } else {
            clipBounds.set(0, 0, viewWidth, viewHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.TRANSPARENT);
        // The clip has to be applied before super.onDraw so that the image is drawn only inside
        // the path.
        switch (roundType) {
            case ROUND_TYPE_NONE:
                break;
            case ROUND_TYPE_CIRCLE: {
                Path cliPath = new Path();
                // The circle is centred in the view, and its radius is half the shorter view side.
                cliPath.addCircle(viewWidth / 2, viewHeight / 2, Math.min(viewWidth, viewHeight) / 2, Path.Direction.CW);
                canvas.drawPaint(paint);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                        | Paint.FILTER_BITMAP_FLAG));

                canvas.clipPath(cliPath);
            }
            break;
            case ROUND_TYPE_RECT: {
                // If either side is not larger than radius, nothing is clipped and the image is
                // drawn whole. Each corner is a quadratic curve with the view corner as its
                // control point, e.g. 100 by 60 with radius 8 runs from (92, 0) through control
                // (100, 0) to (100, 8).
                if (viewWidth > radius && viewHeight > radius) {
                    Path roundRectPath = new Path();
                    roundRectPath.moveTo(radius, 0);
                    roundRectPath.lineTo(viewWidth - radius, 0);
                    roundRectPath.quadTo(viewWidth, 0, viewWidth, radius);
                    roundRectPath.lineTo(viewWidth, viewHeight - radius);
                    roundRectPath.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight);
                    roundRectPath.lineTo(radius, viewHeight);
                    roundRectPath.quadTo(0, viewHeight, 0, viewHeight - radius);
                    roundRectPath.lineTo(0, radius);
                    roundRectPath.quadTo(0, 0, radius, 0);
                    canvas.drawPaint(paint);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                            | Paint.FILTER_BITMAP_FLAG));
                    canvas.clipPath(roundRectPath);
                }
            }
            break;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the sizes are refreshed here; clipBounds is recomputed in onSizeChanged.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        updateClipBounds();
    }

    public RoundImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A missing round_types attribute gives ROUND_TYPE_NONE, and a missing round_radius_size keeps
     * the default set by the field initialiser. The array is recycled once both values have been
     * read.
     */
    public RoundImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImgView, defStyleAttr, 0);

        roundType = array.hasValue(R.styleable.RoundImgView_round_types) ?
                array.getInt(R.styleable.RoundImgView_round_types, ROUND_TYPE_NONE) : ROUND_TYPE_NONE;

        radius = array.hasValue(R.styleable.RoundImgView_round_radius_size) ?
                array.getDimensionPixelSize(R.styleable.RoundImgView_round_radius_size, radius) : radius;
        array.recycle();
    }
}
