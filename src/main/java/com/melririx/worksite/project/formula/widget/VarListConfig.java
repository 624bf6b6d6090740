/*
 * Configuration of type 110 with an empty label, carrying a list of variable ids from which
 * createView() builds a ParamGridWidget.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import java.util.List;

public class VarListConfig extends WidgetConfig {
    List<String> varIds;
    public VarListConfig(List<String> varIds) {
        super("");
        type = 110;
        this.varIds = varIds;
    }

    @Override
    public BaseWidget createView(Context context) {
        return new ParamGridWidget(context, this);
    }
}
