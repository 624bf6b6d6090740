/*
 * A button that shrinks its label to fit the size it gets at first layout. When built from XML it
 * listens for its first layout change, removes the listener and calls fitTextSize with its height
 * and padded width. fitTextSize starts from half the height and steps the size down until the
 * measured label fits the width.
 */
package com.melririx.worksite.project.formula.keyboard;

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

@SuppressLint("AppCompatCustomView")
public class KeyBoardButton extends Button implements View.OnLayoutChangeListener {

    public static float TEXT_SCALE = 0.5f;
    public Activity activity;

    public KeyBoardButton(Context context) {
        super(context);

        // The context must be an Activity; any other context throws ClassCastException here.
        activity = (Activity) context;
    }

    public KeyBoardButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        activity = (Activity) context;
        // Only this constructor registers for layout, so buttons made in code are sized only when
        // a caller runs fitTextSize itself.
        addOnLayoutChangeListener(this);
    }

    /**
     * 测量字符串宽度(px)
     *
     * @param paint
     * @param str
     * @return 宽度
     */
    public int measureTextWidth(Paint paint, String str) {
        int iRet = 0;
        // Null or empty text measures 0. Each character width is rounded up before summing, so the
        // result is never less than the sum of the unrounded widths.
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * 根据指定宽度和高度自动适应字体大小，并缩小2dp（保证不触及边框）
     * @param rowHeight
     * @param colWidth
     */
    public void fitTextSize(int rowHeight, int colWidth) {
        float textSize = rowHeight * TEXT_SCALE;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // 测量文字实际宽度
        TextPaint paint = getPaint();
        int w1 = measureTextWidth(paint, this.getText().toString());

        // 宽度仍然超出、则循环调整文字大小直到文字宽度小于colWidth
        while (w1 > colWidth && textSize > 5) {
            textSize -= 5f;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            w1 = measureTextWidth(paint, this.getText().toString());
        }

        // 缩小2dp像素
        float delta = DisplayUtil.getInstance().dp2px(2);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - delta);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        removeOnLayoutChangeListener(this);

        setGravity(Gravity.CENTER);

        // The width excludes horizontal padding, but the height is the full button height.
        int w0 = getWidth() - getPaddingLeft() - getPaddingRight();
        int h0 = getHeight();
        fitTextSize(h0, w0);
    }

}
