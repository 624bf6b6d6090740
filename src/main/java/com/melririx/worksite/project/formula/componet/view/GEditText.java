/*
 * Adds no behaviour to EditText: each of its three constructors passes its arguments straight to
 * the matching EditText constructor.
 */
package com.melririx.worksite.project.formula.componet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 公式参数输入框：数值和表达式都从应用自己的键盘输入。
 */
public class GEditText extends EditText {
    public GEditText(Context context) {
        super(context);
    }

    public GEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
