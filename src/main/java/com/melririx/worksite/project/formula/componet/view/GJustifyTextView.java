/*
 * Justifies text between words on API 26 and up; older versions keep the default alignment,
 * because setJustificationMode does not exist there. The one-argument constructor passes null
 * attrs.
 */
package com.melririx.worksite.project.formula.componet.view;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的文本（API 26 起由系统排版）。
 */
public class GJustifyTextView extends TextView {
    public GJustifyTextView(Context context) {
        this(context, null);
    }

    public GJustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
