/*
 * EditText for calculator expressions that maps a touch point to a text offset and keeps the
 * system keyboard from appearing. On each press the cursor moves to the touched position. On
 * release the long press is cancelled and the soft input is hidden, both for the window and for
 * this field. maxDigits comes from a plain "maxDigits" XML attribute and defaults to 10.
 */
package com.melririx.worksite.project.formula.calculator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.text.Layout;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressLint({"NewApi", "AppCompatCustomView"})
public class CalculatorEditText extends EditText {
    public static final char[] ALLOWED_CHARS = "0123456789.+-*/−×÷()!%^"
            .toCharArray();

    public static final String MAX_DIGITS_KEY = "maxDigits";
    public int maxDigits = 10;
    public static final int DEFAULT_MAX_DIGITS = 10;

    public SpannableStringBuilder textBuffer = new SpannableStringBuilder();
    public CalculatorLogic listener;

    public static final int PASTE_ID = android.R.id.paste;

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.FROYO)
    public CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A null namespace reads the attribute without a prefix; attrs must be non-null, so the
        // view is meant to be inflated from XML.
        maxDigits = attrs.getAttributeIntValue(null, MAX_DIGITS_KEY,
                DEFAULT_MAX_DIGITS);
        setHorizontallyScrolling(false);

        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }

    /**
     * Clamps an x coordinate to the text area and adds the horizontal scroll.
     */
    public float clampX(float x) {
        int paddingLeft = getTotalPaddingLeft();
        int paddingRight = getTotalPaddingRight();
        int width = getWidth();

        // Example with width 300, paddings 10 and 10 and no scroll: x 5 becomes 0, and x 400
        // becomes 390, which is then capped at 289.
        x -= paddingLeft;
        x = Math.max(0.0f, x);
        x = Math.min(width - paddingRight - 1, x);
        x += getScrollX();

        return x;
    }

    public int getLineForY(float y) {
        int paddingTop = getTotalPaddingTop();
        int paddingBottom = getTotalPaddingBottom();
        int height = getHeight();
        // Needs a layout; getOffsetAt checks for one before calling this.
        Layout layout = getLayout();

        // Applies the same clamping as clampX on the vertical axis, then the layout gives the line
        // at that height.
        y -= paddingTop;
        y = Math.max(0.0f, y);
        y = Math.min(height - paddingBottom - 1, y);
        y += getScrollY();
        int line = layout.getLineForVertical((int) y);
        return line;
    }

    public int getOffsetForLineX(int line, float x) {
        Layout layout = getLayout();
        return layout.getOffsetForHorizontal(line, clampX(x));
    }

    public int getOffsetAt(float x, float y) {
        // Returns -1 before the text has been laid out.
        if(this.getLayout() == null)
        {
            return -1;
        }
        int line = getLineForY(y);
        int offset = getOffsetForLineX(line, x);
        return offset;
    }

    public int getMaxDigits() {
        return maxDigits;
    }

    @Override
    @SuppressLint("NewApi")
    public int getOffsetForPosition(float x, float y) {
        return super.getOffsetForPosition(x, y);
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean onTouchEvent(MotionEvent event) {
        // 単純化して、長押し操作はすべて抑制する
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            cancelLongPress();
            ((Activity) getContext()).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                // Looked up by reflection; if the lookup or the call fails, the exception is
                // printed and only the window mode set above applies.
                final Method method = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                method.setAccessible(true);
                method.invoke(this, Boolean.FALSE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Setting the selection on press puts the cursor where the finger lands before the
            // default handling runs.
            Selection.setSelection(this.getText(), getOffsetForPosition(event.getX(), event.getY()));
        }

        return super.onTouchEvent(event);
    }

}
