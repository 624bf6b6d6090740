/*
 * Draws two solid axes through an origin shifted by rotateX and rotateY, plus a dashed line
 * through that origin turned by degree. lineColor comes from the lineColor attribute, falling back
 * to colorPrimary, and setColor changes both paints at runtime. onMeasure stores the content size,
 * which feeds the next measure pass and onDraw. In onDraw the dashed line is drawn into a fresh
 * square bitmap, whose side is the content diagonal, then copied centred on the origin.
 */
package com.melririx.worksite.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melririx.worksite.R;

public class GuahuaView extends View {
    public int contentHeight;
    public int contentWidth;
    public int rotateX;
    public int rotateY;
    public int lineColor;
    public Paint dashPaint;
    public Paint axisPaint;
    public float degree;

    public GuahuaView(Context context) {
        this(context, null);
    }

    public GuahuaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuahuaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        lineColor = Color.BLUE;
        readAttributes(context, attrs, defStyleAttr, 0);
        initPaints();
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GuahuaView, defStyleAttr, defStyleRes);

        int accentColor = ContextCompat.getColor(context, R.color.colorPrimary);
        rotateX = a.getDimensionPixelSize(R.styleable.GuahuaView_rotateX, 0);
        rotateY = a.getDimensionPixelSize(R.styleable.GuahuaView_rotateY, 0);
        lineColor = a.getColor(R.styleable.GuahuaView_lineColor, accentColor);
        a.recycle();
    }

    public final void initPaints() {
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(5);
        // 45 px dashes with 20 px gaps, starting at phase 0.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{45, 20}, 0));

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(5);

        // Set after readAttributes has run, so both paints take the attribute colour.
        dashPaint.setColor(lineColor);
        axisPaint.setColor(lineColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(rotateX, rotateY);

        // In translated coordinates, −rotateX is the view's left edge and −rotateY its top edge.
        canvas.drawLine(-rotateX, 0, contentWidth, 0, axisPaint);
        canvas.drawLine(0, -rotateY, 0, contentHeight, axisPaint);

        // 以原点为中心，绘制虚线
        int length = (int) Math.sqrt(contentWidth * contentWidth + contentHeight * contentHeight);
        // Before a measure pass the content size is 0, and creating a 0 by 0 bitmap throws, so
        // drawing stops after the axes.
        if (length <= 0) {
            return;
        }

        Bitmap bitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas paperCanvas = new Canvas(bitmap);

        paperCanvas.translate(length / 2, length / 2);
        // Rotation is about the bitmap centre, and positive degrees turn clockwise.
        paperCanvas.rotate(degree);
        paperCanvas.drawLine(-length / 2, 0, length / 2, 0, dashPaint);

        // Offsetting by half the side puts the bitmap centre on the origin; for odd sides, integer
        // division shifts it by half a pixel.
        canvas.drawBitmap(bitmap, -length / 2, -length / 2, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);

        int specH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // desiredW uses the content width from the previous pass, 0 at first: under AT_MOST 800
        // with 10 px padding on each side that gives min(20, 800) = 20.
        if (specW != MeasureSpec.EXACTLY) {
            int desiredW = getPaddingLeft() + contentWidth + getPaddingRight();
            if (specW == MeasureSpec.AT_MOST) {
                sizeW = Math.min(desiredW, sizeW);
            } else {
                sizeW = desiredW;
            }
        }

        if (specH != MeasureSpec.EXACTLY) {
            int desiredH = getPaddingTop() + contentHeight + getPaddingBottom();
            if (specH == MeasureSpec.AT_MOST) {
                sizeH = Math.min(desiredH, sizeH);
            } else {
                sizeH = desiredH;
            }
        }

        setMeasuredDimension(sizeW, sizeH);
        // Stored for onDraw and for the next measure pass.
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    public void setColor(int color) {
        lineColor = color;
        dashPaint.setColor(color);
        axisPaint.setColor(color);
        invalidate();
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

}
