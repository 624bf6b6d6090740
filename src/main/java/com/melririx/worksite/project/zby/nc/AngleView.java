/*
 * Draws a half-circle protractor and lets the user pick an angle on it by touch. onDraw works out
 * the geometry from the current view size and stores it in fields (radius, centerOffset,
 * viewWidth, viewHeight). It then draws 179 degree ticks, their labels, the border and, once one
 * exists, a dashed indicator line from the centre. Touch down and move events go to updateAngle,
 * which uses those stored fields to turn the touch into indicatorPoint and a whole-degree angle,
 * then invalidates so onDraw and drawAngleText show the result. Because only onDraw fills those
 * fields, updateAngle computes against zero sizes if it runs before the first draw.
 */
package com.melririx.worksite.project.zby.nc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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

public class AngleView extends View {
    public int indicatorColor;
    public int defaultColor;
    public int resultTextColor;
    public int markTextColor;
    public int borderColor;
    public int markColor;
    public float markTextSize;
    public float resultTextSize;

    /**
     * Vertical gap left both above and below the semicircle, set in onDraw; the arc's centre sits
     * this far above the bottom edge.
     */
    public float centerOffset;
    public float radius;
    public Context context;
    /**
     * Length of the longest ticks, 15dp from initDimensions; ordinary ticks use half of it and odd
     * multiples of 5 use three quarters.
     */
    public float tickLength;
    /**
     * End of the indicator line, relative to the semicircle centre (the origin onDraw translates
     * to) and always radius away from it; null until the first updateAngle.
     */
    public Point2 indicatorPoint;
    /**
     * Selected angle in whole degrees, 0 at the left end of the arc up to 180 at the right end,
     * the same way the tick labels run.
     */
    public int angle;

    public int viewWidth, viewHeight;

    public AngleView(Context context) {
        this(context, null);
    }

    public AngleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        this.indicatorColor = getResources().getColor(R.color.common_app_color);
        defaultColor = Color.parseColor("#333333");

        initDimensions(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CycleRulerView);

        resultTextColor = typedArray.getColor(R.styleable.CycleRulerView_resultTextColor, defaultColor);
        markTextColor = typedArray.getColor(R.styleable.CycleRulerView_markTextColor, defaultColor);
        borderColor = typedArray.getColor(R.styleable.CycleRulerView_bolderColor, defaultColor);
        markColor = typedArray.getColor(R.styleable.CycleRulerView_markColor, defaultColor);

        typedArray.recycle();

        // Posts a first indicator update at a fixed point 100 ms later, on the Looper of the
        // thread that built the view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyPoint(AngleView.this, new Point2(189, 448));
            }
        }, 100);

    }

    public static void applyPoint(AngleView view, Point2 point) {
        view.updateAngle(point);
    }

    public final void updateAngle(Point2 point2) {
        float rulerCenterX = viewWidth / 2.0F;
        float rulerCenterY = viewHeight - centerOffset;

        // Touches below the centre are clamped onto the diameter line; this changes the caller's
        // Point2 object.
        if (point2.getY() > rulerCenterY) {
            point2.setY(rulerCenterY);
        }

        // Offsets from the semicircle centre, the same origin that onDraw translates to, so
        // indicatorPoint can be drawn straight from (0,0).
        float x = point2.getX() - rulerCenterX;
        float y = point2.getY() - rulerCenterY;

        // Dividing by the distance m and multiplying by radius puts indicatorPoint on the arc
        // however far away the touch was: a touch 20 px left of the centre with radius 300 gives
        // (-300, 0).
        double m = Math.sqrt(x * x + y * y);

        //归一化
        this.indicatorPoint = new Point2((float) (x / m * radius), (float) (y / m * radius));

        // Since y is never positive, atan(y/x) gives 0..90 for touches left of the centre and
        // -90..0 for touches to the right; adding 180 on the right maps that side to 90..180. For
        // example, (-10,-10) gives 45 and (10,-10) gives -45+180 = 135.
        double tanValue = Math.atan(y / x);
        this.angle = (int) Math.round(tanValue / Math.PI * 180);
        if (x >= 0) {
            this.angle += 180;
        }
        invalidate();
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Runs after onDraw restores the canvas, so it uses plain view coordinates. The number is
     * centred by its own width, without the degree sign, and its baseline is three fifths down the
     * height plus a sixth of the text height, using integer division.
     */
    public final void drawAngleText(Canvas canvas) {
        String text = String.valueOf(angle);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(resultTextColor);
        textPaint.setTextSize(resultTextSize);
        float textWith = textPaint.measureText(text);
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        canvas.drawText(text + "°", (viewWidth / 2 - textWith / 2),
                3 * viewHeight / 5 + rect.height() / 6, textPaint);
    }

    /**
     * Converts degrees to a point around the origin in screen axes, where y grows downward;
     * callers negate both coordinates, so 1° lands just above the left end of the diameter.
     */
    public final Point2 polarToPoint(float radius, double angle) {
        double radian = angle / 180 * Math.PI;
        return new Point2((float) (radius * Math.cos(radian)), (float) (radius * Math.sin(radian)));
    }

    /**
     * Builds a straight path, as long as the text, for drawTextOnPath. It is centred at the
     * mirrored point -polarToPoint(radius, angle) and tilted along the arc's tangent, so labels
     * run left to right around the curve. angle2 is the tilt from horizontal: for 30° it is 60, so
     * the path spans dx = width·cos60 and dy = width·sin60; at 90° it is flat.
     */
    public final Path createTextPath(String text, Paint paint, double angle, float radius) {
        double angle2 = Math.abs(90 - angle);
        double textWidth = paint.measureText(text);
        float dy = Math.abs((float) (Math.sin(angle2 / 180f * Math.PI) * textWidth));
        float dx = Math.abs((float) (Math.cos(angle2 / 180f * Math.PI) * textWidth));
        Point2 center = polarToPoint(radius, angle);

        Point2 startPoint = new Point2();
        Point2 endPoint = new Point2();
        // Below 90 the path climbs from lower left to upper right, following the left side of the
        // arc; from 90 up it descends, following the right side.
        if (angle < 90) {
            endPoint.setX(-center.getX() + dx / 2);
            endPoint.setY(-center.getY() - dy / 2);
            startPoint.setX(-center.getX() - dx / 2);
            startPoint.setY(-center.getY() + dy / 2);
        } else {
            endPoint.setX(-center.getX() + dx / 2);
            endPoint.setY(-center.getY() + dy / 2);
            startPoint.setX(-center.getX() - dx / 2);
            startPoint.setY(-center.getY() - dy / 2);
        }
        Path path = new Path();
        path.moveTo(startPoint.getX(), startPoint.getY());
        path.lineTo(endPoint.getX(), endPoint.getY());
        return path;
    }

    /**
     * Converts the fixed sizes from dp with the default display's metrics; the constructor calls
     * it before any draw, and label placement in onDraw depends on markTextSize.
     */
    @SuppressLint("WrongConstant")
    public final void initDimensions(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        this.tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        this.markTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        this.resultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
    }

    public final void onPointerDown(Point2 point) {
        updateAngle(point);
    }

    public final void onPointerMove(Point2 point) {
        updateAngle(point);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();

        // Radius is half the width so the half circle spans the view; if the height is less than
        // the radius, centerOffset turns negative and the centre moves below the bottom edge.
        radius = viewWidth / 2.0F;

        Paint rulerShodow = new Paint();
        rulerShodow.setColor(Color.TRANSPARENT);
        rulerShodow.setAntiAlias(true);
        rulerShodow.setStyle(Paint.Style.STROKE);
        rulerShodow.setStrokeWidth(15);


        // Splits the height not taken by the semicircle evenly above and below it. For width 600
        // and height 500, radius is 300 and centerOffset is 100, so the centre is at (300, 400).
        centerOffset = (viewHeight - viewWidth / 2.0F) / 2.0F;

        RectF rectF = new RectF(0, centerOffset, viewWidth, viewWidth + centerOffset);
        canvas.drawArc(rectF, 180, 180, true, rulerShodow);

        // Saved so that drawAngleText, called after restore, draws without the translation.
        canvas.save();
        // move the origin to the centre of the half circle
        canvas.translate(viewWidth / 2, viewHeight - centerOffset);


        Paint tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(markColor);
        tickPaint.setStrokeWidth(2);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(markTextSize);
        textPaint.setColor(markTextColor);

        // one tick per degree; every 5° is longer and every 10° gets a label
        for (int i = 1; i < 180; i++) {
            // Tick ends are computed in screen-axis polar form and drawn negated, which mirrors
            // them into the upper half with 0° on the left.
            Point2 startPoint = polarToPoint(radius, i);

            float startX = startPoint.getX();
            float startY = startPoint.getY();

            float endX;
            float endY;

            // A default tick reaches half of tickLength in from the arc.
            float realTickLength = tickLength;
            float endRadius = radius - realTickLength / 2;
            // Among multiples of 5, an even i is a multiple of 10: those keep the full tickLength
            // and get a label one and a quarter text sizes inside the tick ring. Odd multiples
            // such as 15 get three quarters of tickLength.
            if (i % 5 == 0) {
                if ((i & 1) == 0) {
                    String text = String.valueOf(i);
                    Path textPath = createTextPath(text, textPaint, i,
                            radius - tickLength - markTextSize * 5 / 4);
                    canvas.drawTextOnPath(text, textPath, 0f, 0f, textPaint);
                } else {
                    realTickLength = tickLength * 3 / 4;
                }
                endRadius = radius - realTickLength;
            }
            Point2 endPoint = polarToPoint(endRadius, i);
            endX = endPoint.getX();
            endY = endPoint.getY();
            canvas.drawLine(-endX, -endY, -startX, -startY, tickPaint);
        }

        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);

        // Since 2·centerOffset = height − width/2, these edges reduce to ±width/2 on both axes.
        // That is a circle of the ruler's radius around the origin, whose upper half closed by its
        // radii forms the border.
        RectF rectF2 = new RectF();
        rectF2.left = -viewWidth / 2.0F;
        rectF2.top = 2 * centerOffset - viewHeight;
        rectF2.right = viewWidth / 2.0F;
        rectF2.bottom = viewHeight - 2 * centerOffset;
        canvas.drawArc(rectF2, 180, 180, true, borderPaint);
        // Short vertical mark at 90°, one tickLength long, rising from the centre.
        canvas.drawLine(0, 0, 0, -tickLength, tickPaint);

        // Reuses tickPaint only after every tick is drawn, so the new colour and the 4dp-on,
        // 3dp-off dash affect only the indicator line.
        if (indicatorPoint != null) {
            tickPaint.setColor(indicatorColor);
            tickPaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(4), dpToPx(3)}, 0));
            canvas.drawLine(0, 0, indicatorPoint.getX(), indicatorPoint.getY(), tickPaint);
        }

        canvas.restore();
        drawAngleText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPointerDown(new Point2(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                onPointerMove(new Point2(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the following ACTION_MOVE
        // events coming to this view.
        return true;
    }

    /**
     * Mutable float pair used both for touch positions and for computed points; as an inner class,
     * each instance belongs to an AngleView.
     */
    public class Point2 {
        public float x;
        public float y;

        public Point2() {

        }

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x2) {
            this.x = x2;
        }

        public void setY(float y2) {
            this.y = y2;
        }

        @Override
        public String toString() {
            return "[x:" + this.x + ", y:" + this.y + "]";
        }
    }
}
