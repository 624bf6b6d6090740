/*
 * Keypad button whose text size is fitted to its own height and width once, after its first
 * layout. Its clicks go to the listener held by KeypadHolder. The XML constructor registers both
 * callbacks. The constructor taking only a context registers neither, so such buttons are not
 * fitted and do not forward clicks.
 */
package com.melririx.worksite.project.formula.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import app.platform.DisplayUtil;
import keypad.KeypadHolder;

/**
 * 纯UI实现
 * 字体自适应
 * 数字按钮自绑定
 */
@SuppressLint("AppCompatCustomView")
public class ColorButton extends Button implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Starting text size as a fraction of the button height.
     */
    public static float SCALE_FACTOR = 0.5f;
    public Activity activity;


    public ColorButton(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    /**
     * 字体计算
     */
    public int measureTextWidth(Paint paint, String str) {
        // Each glyph width is rounded up before summing, e.g. 10.2 and 7.5 give 11 + 8 = 19, so
        // the total is never below the exact width.
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    public void fitTextSize(int parentHeight, int parentWidth) {
        TextPaint paint;
        float scale = SCALE_FACTOR;
        int height = parentHeight;
        int width = parentWidth;
        // Example: height 100 px starts at 50 px. The size drops 5 px at a time until the text
        // fits the width or cannot drop further, then 2 dp more is taken off.
        float textSize = height * scale;
        int tw;
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The paint is fetched once; setTextSize changes this same paint, so later measurements
        // see the new size.
        paint = this.getPaint();
        String str = this.getText().toString();
        tw = measureTextWidth(paint, str);

        // The loop stops once the size is 5 px or less, even if the text is still too wide.
        while (tw > width && textSize > 5) {
            textSize -= 5;
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            str = this.getText().toString();
            tw = measureTextWidth(paint, str);
        }
        textSize -= DisplayUtil.getInstance().dpToPx(2.0F);
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onClick(View v) {
        KeypadHolder.getInstance().getListener().onClick(v);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {

        // Removed first so that the size changes below, which lay the button out again, do not
        // trigger another fit.
        this.removeOnLayoutChangeListener(this);
        this.setGravity(Gravity.CENTER);
        int parentHeight = this.getHeight();
        // Width excludes the horizontal padding, but height does not.
        int parentWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        fitTextSize(parentHeight, parentWidth);

    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        String onClick = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                "onClick");
        // An android:onClick set in XML takes precedence; only without it does the button forward
        // clicks itself.
        if (onClick == null) {
            this.setOnClickListener(this);
        }
        this.addOnLayoutChangeListener(this);

    }
}
