/*
 * Plain Button that implements OnClickListener without registering itself as a listener.
 */
package com.melririx.worksite.project.formula.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class ColorButton3 extends Button implements View.OnClickListener {

    public ColorButton3(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onClick(View v) {

    }

}
