/*
 * Configuration of type 107 for a group of options. It holds the group labels and a selection
 * listener, and createView() builds a RadioSelectWidget from it.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

public class GroupConfig extends WidgetConfig {
    private String[] groupLabels;

    public GroupConfig(String labels, String[] groupLabels) {
        super(labels);
        type = 107;
        this.groupLabels = groupLabels;
    }

    /** 创建依赖控件
     */
    @Override
    public BaseWidget createView(Context context) {
        return new RadioSelectWidget(context, this);
    }

    public String[] getGroupLabels() {
        return groupLabels;
    }

    /**
     * Package-private so widgets in this package can read it; stays null until
     * setOnChangeListener() is called.
     */
    RadioSelectWidget.SelectListener OnChangeListener;
    public void setOnChangeListener(RadioSelectWidget.SelectListener listener){
        this.OnChangeListener=listener;
    }


}
