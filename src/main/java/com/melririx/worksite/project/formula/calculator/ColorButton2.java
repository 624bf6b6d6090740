/*
 * Image keypad button that, unless its XML sets android:onClick, registers itself and forwards
 * each click to the listener held by KeypadHolder.
 */
package com.melririx.worksite.project.formula.calculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import keypad.KeypadHolder;

@SuppressLint("AppCompatCustomView")
public class ColorButton2 extends ImageButton implements View.OnClickListener {
    /**
     * Needs non-null attrs, so it is meant to be inflated from XML.
     */
    public ColorButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        String onClick = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                "onClick");
        if (onClick == null) {
            this.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        KeypadHolder.getInstance().getListener().onClick(v);
    }
}
