/*
 * Describes an option-list entry holding parallel lists of option values and their labels, and
 * builds a SpinnerEditWidget.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SpinnerConfig extends WidgetConfig {

    @Expose public List<String> selects = new ArrayList<String>();
    @Expose public List<String> hints = new ArrayList<String>();

    public SpinnerConfig(String label) {
        super(label);
        type = TYPE_OPTION_LIST;
    }

    @Override
    public BaseWidget createView(Context context) {
        return new SpinnerEditWidget(context, this);
    }

    public void addOption(String val, String label) {
        // Adding to both lists together keeps value and label at the same index, e.g. the first
        // addOption fills index 0 of each.
        selects.add(val);
        hints.add(label);
    }
}
