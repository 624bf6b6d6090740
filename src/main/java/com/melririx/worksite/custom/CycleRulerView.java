/*
 * Half-circle protractor. onDraw sizes a semicircle of radius half the view width and centres it
 * vertically. It then draws a tick for each degree from 1 to 179, a number every 10 degrees, the
 * outline, a pointer to touchPoint and the angle as text. Touch down and move events go through
 * updateAngle, which projects the point onto the arc, turns it into whole degrees and invalidates.
 * updateAngle reads the sizes as the last onDraw stored them.
 */
package com.melririx.worksite.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.melririx.worksite.R;

/**
 * @Dec:这个图形的绘制 需要使用 cos sin 的圆周作图法
 */

public class CycleRulerView extends View {

    // 视图的宽高和半径
    public int viewWidth;
    public int viewHeight;
    public float radius;
    // 底部边界距底部的距离
    public float bottomOffset;
    // 刻度的长度
    public float markLength;
    // 刻度文字的大小
    public float markTextSize;
    // 结果文字的大小
    public float resultTextSize;
    // 一些颜色属性
    public int baseColor = getResources().getColor(R.color.black);
    public int resultTextColor;
    public int markTextColor;
    public int bolderColor;
    public int markColor;
    // 当前选择角度
    public int angle;
    // 最后的坐标
    public CycleRulerView.Point2 touchPoint;

    public CycleRulerView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CycleRulerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CycleRulerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.initMetrics(context);
        // initMetrics runs first so markLength and the text sizes are set; each colour attribute
        // falls back to the same default.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CycleRulerView);
        this.resultTextColor = a.getColor(R.styleable.CycleRulerView_resultTextColor, Color.parseColor("#333333"));
        this.markTextColor = a.getColor(R.styleable.CycleRulerView_markTextColor, Color.parseColor("#333333"));
        this.bolderColor = a.getColor(R.styleable.CycleRulerView_bolderColor, Color.parseColor("#333333"));
        this.markColor = a.getColor(R.styleable.CycleRulerView_markColor, Color.parseColor("#333333"));
        a.recycle();

        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                // 初始指针位置
                CycleRulerView.this.updateAngle(new CycleRulerView.Point2(189.0F, 448.0F));
            }
        }, 100L);


    }

    public final void updateAngle(CycleRulerView.Point2 point) {
        float centerX = this.viewWidth / 2.0F;
        float centerY = (float)this.viewHeight - this.bottomOffset;
        // Points below the baseline are clamped onto it, which keeps the angle within 0 to 180.
        if(point.getY() > centerY) {
            point.setY(centerY);
        }

        float x = point.getX() - centerX;
        float y = point.getY() - centerY;
        double xy = Math.sqrt((double)(x * x + y * y));
        // Dividing the offset by its length and multiplying by radius puts the pointer on the arc;
        // a touch exactly at the centre gives 0/0 and NaN coordinates.
        this.touchPoint = new CycleRulerView.Point2((float)((double)x / xy * (double)this.radius), (float)((double)y / xy * (double)this.radius));
        // atan(y / x) gives −90 to 90, and adding 180 when x ≥ 0 moves the right half over. Traced
        // with y ≤ 0: (−100, 0) gives 0, (−100, −100) gives 45, (0, −100) gives −90 + 180 = 90,
        // (100, −100) gives −45 + 180 = 135, and (100, 0) gives 180.
        this.angle = (int)Math.round(Math.atan((double)(y / x)) / 3.141592653589793D * 180.0D);
        if(x >= 0.0F) {
            this.angle += 180;
        }

        this.invalidate();
    }

    public final void onTouchDown(CycleRulerView.Point2 point) {
        this.updateAngle(point);
    }

    public final void onTouchMove(CycleRulerView.Point2 point) {
        this.updateAngle(point);
    }

    public final void drawResultText(Canvas canvas) {
        String text = String.valueOf(this.angle);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.resultTextColor);
        paint.setTextSize(this.resultTextSize);
        float measureText = paint.measureText(text);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Centres only the number, so the appended degree sign sits just right of centre; the
        // baseline is three fifths down plus a sixth of the text height, in integer pixels.
        float x = (float)(this.viewWidth / 2) - measureText / 2.0F;
        float y = (float)(this.viewHeight * 3 / 5 + rect.height() / 6);
        canvas.drawText(text + "°", x, y, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.viewWidth = this.getWidth();
        this.viewHeight = this.getHeight();
        this.radius = (float)this.viewWidth / 2.0F;
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(0);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(15.0F);
        this.bottomOffset = ((float)this.viewHeight - (float)this.viewWidth / 2.0F) / 2.0F;
        RectF oval = new RectF(0.0F, this.bottomOffset, (float)this.viewWidth, (float)this.viewWidth + this.bottomOffset);
        canvas.drawArc(oval, 180.0F, 180.0F, true, backgroundPaint);
        canvas.save();
        // Moves the origin to the arc centre. Every point from polarToPoint is negated below, so
        // angle i lands i degrees clockwise from the left end, over the top, matching updateAngle.
        canvas.translate((float)(this.viewWidth / 2), (float)this.viewHeight - this.bottomOffset);
        Paint markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setColor(this.markColor);
        markPaint.setStrokeWidth(2.0F);
        Paint markTextPaint = new Paint();
        markTextPaint.setAntiAlias(true);
        markTextPaint.setTextSize(this.markTextSize);
        markTextPaint.setColor(this.markTextColor);

        // Ticks run from 1 to 179, skipping both ends. Plain degrees get half of markLength,
        // multiples of 10 get the full length plus a number, and the other multiples of 5 get
        // three quarters.
        for(int i = 1; i < 180; ++i) {
            Point2 endPoint = this.polarToPoint(this.radius, (double)i);
            float endX = endPoint.getX();
            float endY = endPoint.getY();
            float startLength = this.radius - this.markLength / 2.0F;
            if(i % 5 == 0) {
                startLength = this.radius - this.markLength;
                if((i & 1) == 0) {
                    String text = String.valueOf(i);
                    // Numbers sit inside the ticks, one markLength plus 1.25 text sizes in from
                    // the arc.
                    Path path = this.createTextPath(text, markTextPaint, (double)i, this.radius - this.markLength - this.markTextSize * 5.0F / 4.0F);
                    canvas.drawTextOnPath(text, path, 0.0F, 0.0F, markTextPaint);
                } else {
                    startLength = this.radius - this.markLength * 3.0F / 4.0F;
                }
            }

            Point2 startPoint = this.polarToPoint(startLength, (double)i);
            canvas.drawLine(-startPoint.getX(), -startPoint.getY(), -endX, -endY, markPaint);
        }

        Paint bolderPaint = new Paint();
        bolderPaint.setAntiAlias(true);
        bolderPaint.setColor(this.bolderColor);
        bolderPaint.setStrokeWidth(1.0F);
        bolderPaint.setStyle(Paint.Style.STROKE);
        RectF bolder = new RectF();
        bolder.left = (float)(-this.viewWidth) / 2.0F;
        // With bottomOffset = (h − w/2) / 2, top works out to −w/2 and bottom to w/2, so the
        // outline is a circle of radius w/2 around the new origin; with useCenter its upper half
        // closes along the baseline.
        bolder.top = this.bottomOffset * 2.0F - (float)this.viewHeight;
        bolder.right = (float)this.viewWidth / 2.0F;
        bolder.bottom = (float)this.viewHeight - this.bottomOffset * 2.0F;
        canvas.drawArc(bolder, 180.0F, 180.0F, true, bolderPaint);
        canvas.drawLine(0.0F, 0.0F, 0.0F, -this.markLength, markPaint);
        if(this.touchPoint != null) {
            canvas.drawLine(0.0F, 0.0F, this.touchPoint.getX(), this.touchPoint.getY(), markPaint);
        }

        canvas.restore();
        // Drawn after restore, so the text uses view coordinates rather than the centred origin.
        this.drawResultText(canvas);
    }

    /**
     * Plain polar-to-Cartesian conversion with the angle in degrees: radius 100 at 60 gives (50,
     * 86.6); callers negate the result.
     */
    public final Point2 polarToPoint(float radius, double angle) {
        return new CycleRulerView.Point2((float)((double)radius * Math.cos(angle / 180.0D * Math.PI)), (float)((double)radius * Math.sin(angle / 180.0D * Math.PI)));
    }

    public final Path createTextPath(String text, Paint textPaint, double angle, float radius) {
        // Builds a straight segment as long as the text, centred on the point at this radius and
        // angle and tangent to the arc, for drawTextOnPath. At 90 the complement is 0, so the
        // segment is horizontal; near 10 it is almost vertical.
        double complementaryAngle = Math.abs(90.0D - angle);
        double textWidth = (double)textPaint.measureText(text);
        float spanX = Math.abs((float)(textWidth * Math.cos(complementaryAngle / 180.0D * Math.PI)));
        float spanY = Math.abs((float)(textWidth * Math.sin(complementaryAngle / 180.0D * Math.PI)));
        Point2 centerPoint = this.polarToPoint(radius, angle);
        Point2 leftBottomPoint = new CycleRulerView.Point2();
        Point2 rightUpPoint = new CycleRulerView.Point2();
        // Left of the top the segment rises from left to right, and right of the top it falls, so
        // in both halves the text reads clockwise along the arc.
        if(angle < 90.0D) {
            rightUpPoint.setX(-centerPoint.getX() + spanX / 2.0F);
            rightUpPoint.setY(-centerPoint.getY() - spanY / 2.0F);
            leftBottomPoint.setX(-centerPoint.getX() - spanX / 2.0F);
            leftBottomPoint.setY(-centerPoint.getY() + spanY / 2.0F);
        } else {
            rightUpPoint.setX(-centerPoint.getX() + spanX / 2.0F);
            rightUpPoint.setY(-centerPoint.getY() + spanY / 2.0F);
            leftBottomPoint.setX(-centerPoint.getX() - spanX / 2.0F);
            leftBottomPoint.setY(-centerPoint.getY() - spanY / 2.0F);
        }

        Path path = new Path();
        path.moveTo(leftBottomPoint.getX(), leftBottomPoint.getY());
        path.lineTo(rightUpPoint.getX(), rightUpPoint.getY());
        return path;
    }

    @SuppressLint({"WrongConstant"})
    public final void initMetrics(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Converts density-independent sizes to pixels for this display; at density 3, 15 dp gives
        // a 45 px markLength.
        this.markLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, dm);
        this.markTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11.0F, dm);
        this.resultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, dm);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true keeps the rest of the gesture coming to this view.
        switch(motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.onTouchDown(new CycleRulerView.Point2(motionEvent.getX(), motionEvent.getY()));
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                this.onTouchMove(new CycleRulerView.Point2(motionEvent.getX(), motionEvent.getY()));
                break;
            default:
                return true;
        }
        return true;
    }

    public class Point2 {
        public float x;
        public float y;

        public Point2() {
        }

        public float getX() {
            return this.x;
        }

        public float getY() {
            return this.y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "[x:" + this.x + ", y:" + this.y + "]";
        }

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
