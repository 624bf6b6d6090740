/*
 * Each onAttached rebuilds the rows from the panel's cells. It evaluates the bounds and step, then
 * for each k writes k × step into the loop variable's cell, evaluates express, reports the result
 * to resultCallBack and adds a text row. The loop variable's cell keeps the last value written.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.formula2.CellStore;
import app.formula2.Formula;
import app.util.NumberFormatter;

/**
 * 循环结果：for k from floorExp to ceilExp, var = k × step and the row named prefix_format with k
 * (e.g. "L%d") shows express. The bounds and step are expressions over the panel's cells, read
 * when the panel applies its results.
 */
public class RangeResultWidget extends BaseWidget {

    public interface ResultCallback {
        void onResult(int index, Double value);
    }

    public LinearLayout rowsLayout;

    public RangeResultWidget(Context context, LoopConfig config) {
        super(context, config);
    }

    public LoopConfig getConfig() {
        return (LoopConfig) config;
    }

    @Override
    public void build() {
        setOrientation(LinearLayout.VERTICAL);
        addToContainer(createRow(false));
        rowsLayout = new LinearLayout(context);
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        addToContainer(rowsLayout);
        super.build();
    }

    public Double evaluate(CellStore store, String expression) {
        return new Formula(store, expression).evaluateCurrent();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        rowsLayout.removeAllViews();
        LoopConfig loop = getConfig();
        CellStore store = getPanel().getResult();
        Double floor = evaluate(store, loop.floorExp);
        Double ceil = evaluate(store, loop.ceilExp);
        Double step = evaluate(store, loop.step);
        // If any of the three fails to evaluate, the rows stay empty.
        if (floor == null || ceil == null || step == null) return;
        // floor is cut to an int, while ceil is compared as a double: 2.9 and 5.5 give k = 2 to 5.
        for (int k = floor.intValue(); k <= ceil; k++) {
            // Example: step 0.5 and k 3 write "1.5".
            store.getOrCreate(loop.var).setValue(String.valueOf(k * step));
            Double value = evaluate(store, loop.express);
            if (loop.resultCallBack != null) loop.resultCallBack.onResult(k, value);
            TextView row = new TextView(context);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(16);
            String text = value == null ? "" : NumberFormatter.format(value, getColumns());
            // With "L%d" and k 3, the row reads L3= followed by the value, or by nothing when the
            // value is null.
            row.setText(String.format(loop.prefix_format, k) + "=" + text);
            rowsLayout.addView(row);
        }
    }

    @Override
    public void clear() {
        super.clear();
        // rowsLayout is null if clear runs before build.
        if (rowsLayout != null) rowsLayout.removeAllViews();
    }
}
