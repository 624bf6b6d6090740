/*
 * Holds one scale, pxPerMm, fixed at construction, and one mark, markY, in pixels from the top,
 * where -1 means no mark yet. Touch events set markY and invalidate. onDraw draws ticks from the
 * top edge down to the view's height and, once a mark exists, a red line with the text from
 * getMarkText, which converts markY back into centimetres.
 */
package com.melririx.worksite.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 直尺。Millimetre ticks down the left edge at the screen's real size (ydpi / 25.4 pixels per mm),
 * centimetre numbers beside the long ticks. A touch draws a line across and shows its distance
 * from the top edge, where the ruler's zero is.
 */
public class RulerView extends View {
    public static final float MM_PER_INCH = 25.4f;
    public float pxPerMm;
    public float markY = -1;
    public Paint tickPaint;
    public Paint textPaint;
    public Paint markPaint;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ruler is only as accurate as the ydpi the display reports. Example: ydpi 406.4 gives
        // 16 px per mm.
        pxPerMm = getResources().getDisplayMetrics().ydpi / MM_PER_INCH;
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(Color.BLACK);
        tickPaint.setStrokeWidth(2);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(3);
    }

    /**
     * 触点到零刻度的长度，单位厘米
     */
    public float getMarkLengthCm() {
        // Converts pixels to millimetres to centimetres: at 16 px per mm, a markY of 480 is 30 mm,
        // returned as 3.0. With no mark yet it returns 0.
        return markY < 0 ? 0 : markY / pxPerMm / 10;
    }

    public String getMarkText() {
        // Locale.CHINA fixes the decimal separator as a point whatever the device locale, so 3.0
        // prints as "3.0 cm".
        return String.format(Locale.CHINA, "%.1f cm", getMarkLengthCm());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Consuming ACTION_DOWN is what keeps the following MOVE events coming; UP, CANCEL and
        // other actions go to the base class.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // A finger dragged above the view reports a negative y. Clamping it to 0 stops that
            // from reading as "no mark".
            markY = Math.max(0, event.getY());
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float unit = pxPerMm;
        // The count is the number of whole millimetres that fit. Example: 1600 px at 16 px/mm
        // gives 100, and ticks are drawn for 0 through 100 inclusive, the last one at the bottom
        // edge.
        int count = (int) (getHeight() / unit);
        for (int mm = 0; mm <= count; mm++) {
            float y = mm * unit;
            // 1 cm ticks are the longest, 5 mm ticks medium, the rest short.
            float length = mm % 10 == 0 ? unit * 6 : mm % 5 == 0 ? unit * 4 : unit * 2.5f;
            // At 16 px/mm the long, medium and short ticks are 96, 64 and 40 px.
            canvas.drawLine(0, y, length, y, tickPaint);
            if (mm % 10 == 0) {
                // The label starts one millimetre right of the long tick. Math.max keeps the
                // baseline at least one text size down, so the 0 label at y 0 is not clipped at
                // the top.
                canvas.drawText(String.valueOf(mm / 10), length + unit,
                        Math.max(y + textPaint.getTextSize() / 3, textPaint.getTextSize()), textPaint);
            }
        }
        if (markY >= 0) {
            canvas.drawLine(0, markY, getWidth(), markY, markPaint);
            // The default left alignment makes the text start at the horizontal centre, one
            // millimetre above the line.
            canvas.drawText(getMarkText(), getWidth() / 2f, markY - unit, textPaint);
        }
    }
}
