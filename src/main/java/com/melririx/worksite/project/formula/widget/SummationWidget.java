/*
 * Puts one row in the widget's container during build, and on every update shows the record's
 * expression followed by "=" and a value. The value is the sum of the record's numbers when it has
 * a list, formatted through NumberFormatter with getColumns(). Otherwise it is the record's own
 * text.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import java.util.List;
import java.util.Observable;

import app.util.NumberFormatter;

/**
 * 求和结果：单元格是数值列表时显示其和，否则显示其值。
 */
public class SummationWidget extends BaseWidget {

    public SummationWidget(Context context, ResultParamItem config) {
        super(context, config);
    }

    @Override
    public void build() {
        // The row is added before the base build runs.
        addToContainer(createRow(false));
        super.build();
    }

    @Override
    public void update(Observable observable, Object data) {
        // currentRecord is read only after the base update has handled the notification.
        super.update(observable, data);
        List<Double> list = currentRecord.getList();
        String text = currentRecord.getText();
        // An empty list still takes this branch, so it shows a formatted 0 rather than the
        // record's text. For example, [1.5, 2.5] sums to 4.0 before formatting.
        if (list != null) {
            double sum = 0;
            for (Double d : list) sum += d;
            text = NumberFormatter.format(sum, getColumns());
        }
        // A record with no list and no text shows its expression and "=" with nothing after it.
        getLabelView().setText(currentRecord.getExpression() + "=" + (text == null ? "" : text));
    }
}
