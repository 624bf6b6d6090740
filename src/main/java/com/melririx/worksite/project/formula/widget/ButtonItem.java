/*
 * Describes a button form entry tagged with the button type; its createView builds an
 * IterationWidget bound to this config.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

public class ButtonItem extends WidgetConfig {

    public ButtonItem(String label) {
        super(label);
        type = TYPE_BUTTON;
    }

    @Override
    public BaseWidget createView(Context context) {
        return new IterationWidget(context, this);
    }

}
