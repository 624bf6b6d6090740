/*
 * Adds one button labelled from config. A click asks the widget's panel to validate, and does
 * nothing while the widget has no panel.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * 迭代按钮：点击后对所在面板重新计算。
 */
public class IterationWidget extends BaseWidget {
    public Button button;

    public IterationWidget(Context context, ButtonItem config) {
        super(context, config);
    }

    @Override
    public void build() {
        button = new Button(context);
        button.setText(config.getLabel());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPanel() != null) getPanel().validate();
            }
        });
        addToContainer(button);
        super.build();
    }
}
