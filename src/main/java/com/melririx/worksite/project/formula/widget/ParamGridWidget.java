/*
 * Builds one row per id in varIds. Each row has a label such as "h=" for id h and a GBindParamEdit
 * tied to the panel's cell of that id; getOrCreate makes the cell if it is missing. build needs
 * the panel already set, because getPanel() is used without a null check.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 变量列表：varIds 中每个变量一行输入框，绑定到面板里同名的单元格。
 */
public class ParamGridWidget extends BaseWidget {

    public ParamGridWidget(Context context, VarListConfig config) {
        super(context, config);
    }

    @Override
    public void build() {
        setOrientation(LinearLayout.VERTICAL);
        for (String id : ((VarListConfig) config).varIds) {
            LinearLayout row = new LinearLayout(context);
            TextView label = new TextView(context);
            label.setText(id + "=");
            row.addView(label);
            row.addView(new GBindParamEdit(context, getPanel().getResult().getOrCreate(id)));
            addToContainer(row);
        }
        super.build();
    }
}
