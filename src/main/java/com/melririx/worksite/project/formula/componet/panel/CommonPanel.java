/*
 * Builds the panel for one formula from a FormulaNode: an optional image, an intro label, an input
 * section and a result section, each made of widgets created from the node's param and result
 * configs. Input and result widgets are kept in insertion-ordered maps keyed by config name, and
 * each one is registered with the shared CellStore as it is built. validate runs the input checks,
 * then either the external checker or the FormulaList calculator. On success it attaches the
 * result widgets. Input widget state is saved to and restored from SharedPreferences under a name
 * the caller gives.
 */
package com.melririx.worksite.project.formula.componet.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.data.UserRecord;
import com.melririx.worksite.project.formula.widget.BaseWidget;
import com.melririx.worksite.project.formula.widget.WidgetConfig;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.ImageWidget;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.LabelWidget;
import com.melririx.worksite.project.formula.widget.SaveRecordWidget;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import calc.app.AppGlobals;
import app.formula2.CellStore;
import app.formula2.FormulaList;
import app.formula.FormulaNode;
import app.formula.ItemBase;
import app.platform.DisplayUtil;

/**
 * 面板实现
 */
public class CommonPanel extends BasePanel {
    /**
     * Stays null until getCalculator first runs. It is then bound to the result store as it was at
     * that moment.
     */
    public FormulaList calculator = null;
    /**
     * Keyed by config name. A later config with the same name replaces the earlier map entry, but
     * both views have already been added to the layout.
     */
    public Map<String, BaseWidget> resultWidgets = new LinkedHashMap<>();
    public Map<String, BaseWidget> inputWidgets = new LinkedHashMap<>();
    public FormulaNode formula;

    /**
     * Throws ClassCastException unless config is a FormulaNode. layout stays null until buildView
     * runs.
     */
    public CommonPanel(Context context, ItemBase config) {
        this.context = context;
        formula = (FormulaNode) config;
    }

    @Override
    public boolean validate() {
        // Input checks run first, and they also clear the result widgets, so a failed check leaves
        // the results blank.
        if (!checkInputs()) {
            return false;
        }
        boolean pass = false;
        if (checker != null) {
            pass = checker.check(getResult());
        } else {
            // The calculator keeps the store it was created with, so a setResult made after its
            // first use does not reach it.
            pass = getCalculator().validateAll(context);
        }
        if (pass) {
            // Result widgets are attached only when validation passes.
            applyValues();
        }
        return pass;
    }

    @Override
    public void applyValues() {
        for (BaseWidget widget : resultWidgets.values()) {
            widget.onAttached();
        }
    }

    @Override
    public boolean checkInputs() {
        // Outputs from an earlier run are wiped before any input is checked, even when the check
        // then fails.
        for (BaseWidget ww : resultWidgets.values()) {
            ww.clear();
        }
        for (BaseWidget widget : inputWidgets.values()) {
            // Stops at the first failing input in insertion order, so later inputs are not
            // checked.
            if (!widget.validateAll()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void resetInputs() {
        for (BaseWidget ww : resultWidgets.values()) {
            ww.clear();
        }
        for (BaseWidget widget : inputWidgets.values()) {
            widget.clear();
        }
    }

    @Override
    public void flushWidgets() {
        // Recycles the registered image bitmaps first, then unbinds every result widget and every
        // input widget.
        super.flushWidgets();
        for (BaseWidget ww : resultWidgets.values()) {
            ww.unbind();
        }
        for (BaseWidget widget : inputWidgets.values()) {
            widget.unbind();
        }
    }

    @Override
    public String getFormulaText() {
        // Rendered by the same calculator that validate uses when no checker is set.
        return getCalculator().render(true);
    }

    @Override
    public CellStore getResult() {
        // Created on demand, so widgets registered during buildView always have a store. A later
        // setResult swaps the field but does not move widgets that were already registered.
        if (result == null) {
            result = new CellStore();
        }
        return result;
    }

    @Override
    public void loadPrefs(String name) {
        Bundle state = new Bundle();
        SharedPreferences prf = AppGlobals.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
        @SuppressWarnings("unchecked")
        HashMap<String, String> datas = (HashMap<String, String>) prf.getAll();
        if (datas == null) {
            return;
        }
        for (String key : datas.keySet()) {
            state.putString(key, datas.get(key));
        }
        // Every input widget receives the full bundle and reads its own keys. Result widgets are
        // not restored.
        for (BaseWidget widget : inputWidgets.values()) {
            widget.restoreState(state);
        }
    }

    @Override
    public void savePrefs(String name) {
        Bundle state = new Bundle();
        // Only input widgets are saved, and each one writes its keys into one shared Bundle.
        for (BaseWidget widget : inputWidgets.values()) {
            widget.saveState(state);
        }
        SharedPreferences prf = AppGlobals.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        for (String key : state.keySet()) {
            editor.putString(key, state.getString(key));
        }
        // commit writes synchronously before it returns.
        editor.commit();
    }
    /* 设置记录到面板 */
    @Override
    public void setRecord(String name, UserRecord rcd) {
        // A record whose name has no input widget is ignored.
        if (inputWidgets.containsKey(name)) {
            inputWidgets.get(name).importRecord(rcd);
        }
    }

    @Override
    public void buildView() {
        // A new vertical root is made on each call. buildLayout fills it before its layout params
        // are set.
        layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        buildLayout();
        layout.setLayoutParams(params);
    }

    public FormulaList getCalculator() {
        if (calculator == null) {
            // Reads the result field directly rather than calling getResult, so the store must
            // already be set or created when this first runs.
            calculator = new FormulaList(formula, result);
        }
        return calculator;
    }

    public Map<String, BaseWidget> getInputWidgets() {
        return inputWidgets;
    }

    public Map<String, BaseWidget> getResultWidgets() {
        return resultWidgets;
    }

    public boolean hideDivider = false;
    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public final void buildLayout() {
        // With no formula the root stays empty. The call order fixes the order on screen: image,
        // intro, inputs, then results.
        if (formula != null) {
            addImageView();
            addFormulaHeader();
            addInputSection();
            addResultSection();
        }
    }

    public final void addFormulaHeader() {
        // The header is skipped when the intro text is empty. getIntroText must not return null.
        if (!formula.getIntroText().equals("")) {
            LabelItem label = new LabelItem(formula.getIntroText());
            LabelWidget labelView = new LabelWidget(context, label);
            labelView.build();
            layout.addView(labelView.getContainer());
        }
    }

    public final void addImageView() {
        int imageId = formula.imageid;
        // An image id of zero means there is no image. The widget is registered so that
        // flushWidgets recycles its bitmap.
        if (imageId != 0) {
            ImageItem info = new ImageItem("", imageId);
            ImageWidget imageWidget = new ImageWidget(context, info);
            imageWidget.build();
            layout.addView(imageWidget.getContainer());
            addWidget(imageWidget);
        }
    }

    public final void addInputSection() {
        // With no params there is no input section at all, not even the divider.
        if (formula.getParams().size() == 0) return;
        LinearLayout inputInfo = new LinearLayout(context);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        infoParams.topMargin = DisplayUtil.getInstance().dpToPx(10f);
        inputInfo.setOrientation(LinearLayout.VERTICAL);
        // The divider strip is left out when hideDivider is set, which TabPanel does for its
        // shared panel.
        if (!hideDivider) {
            View dividerView = new View(context);
            dividerView.setBackgroundColor(Color.parseColor("#F8F8F8"));
            inputInfo.addView(dividerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dpToPx(10f)));
        }
        for (int i = 0; i < formula.getParams().size(); ++i) {
            WidgetConfig item = formula.getParams().get(i);
            if (item == null) continue;
            BaseWidget editor = item.createView(context);
            if (editor != null) {
                // Type 5 editors are cast to ImageWidget and registered for recycling. Any other
                // widget class under that type fails the cast.
                if (item.getType() == 5) {
                    addWidget((ImageWidget) editor);
                }
                editor.setPanel(this);
                inputWidgets.put(item.getName(), editor);
                // The widget is added to the map and registered with the result store before build
                // runs.
                getResult().updateAndNotify(editor, item.getName(), item.getLabel());
                editor.build();
                View v = editor.getContainer();
                // Types 101 and 5 are added with default params. Every other type gets the item
                // background, 15dp side margins and a 10dp top margin.
                if(item.getType() != 101 && item.getType() != 5){
                    v.setBackgroundResource(R.drawable.shape_bg_formula_func_item);
                    LinearLayout.LayoutParams nparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    nparams.leftMargin = DisplayUtil.getInstance().dpToPx(15f);
                    nparams.rightMargin = DisplayUtil.getInstance().dpToPx(15f);
                    nparams.topMargin = DisplayUtil.getInstance().dpToPx(10f);
                    nparams.gravity = Gravity.CENTER;
                    inputInfo.addView(v, nparams);
                }else{
                    inputInfo.addView(v);
                }
            }
        }
        inputInfo.setLayoutParams(infoParams);
        layout.addView(inputInfo);
    }

    public final void addResultSection() {
        // With no results there is no divider, no title and no result section.
        if (formula.getResults().size() == 0) return;

        LinearLayout outputInfo = new LinearLayout(context);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        inputParams.leftMargin = 0;
        inputParams.rightMargin = 0;
        outputInfo.setPadding(0, 0, 0, 0);
        outputInfo.setOrientation(LinearLayout.VERTICAL);

        //分隔视图
        View dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#F8F8F8"));

        outputInfo.addView(dividerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dpToPx(10f)));

        //结果视图
        TextView resultView = new TextView(context);
        resultView.setText(R.string.results);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        resultView.setTextColor(Color.parseColor("#333333"));
        resultView.setPadding(DisplayUtil.getInstance().dpToPx(15f), 0, 0, 0);
        LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        resultParams.topMargin = DisplayUtil.getInstance().dpToPx(15f);

        outputInfo.addView(resultView, resultParams);

        for (int i = 0; i < formula.getResults().size(); ++i) {
            WidgetConfig item = formula.getResults().get(i);
            if (item == null) continue;
            BaseWidget editor = item.createView(context);
            if (editor != null) {
                if (item.getType() == 5) {
                    addWidget((ImageWidget) editor);
                }
                // The dirty flag of a save-record widget comes from formula.hasRecord.
                if (editor instanceof SaveRecordWidget) {
                    ((SaveRecordWidget) editor).setDirty(formula.hasRecord);
                }
                editor.setPanel(this);
                resultWidgets.put(item.getName(), editor);
                getResult().updateAndNotify(editor, item.getName(), item.getLabel());
                editor.build();
                View v = editor.getContainer();
                // Types 1, 2 and 4 get a fixed 45dp height with margins. Other types get the same
                // background and are added with the container's default params.
                if(item.getType() == 1 || item.getType() == 2 || item.getType() == 4){
                    v.setBackgroundResource(R.drawable.shape_bg_formula_func_item);
                    LinearLayout.LayoutParams nparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dpToPx(45f));
                    nparams.leftMargin = DisplayUtil.getInstance().dpToPx(15f);
                    nparams.rightMargin = DisplayUtil.getInstance().dpToPx(15f);
                    nparams.topMargin = DisplayUtil.getInstance().dpToPx(10f);
                    nparams.gravity = Gravity.CENTER;
                    outputInfo.addView(v, nparams);
                }else{
                    v.setBackgroundResource(R.drawable.shape_bg_formula_func_item);
                    LinearLayout.LayoutParams nparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    nparams.leftMargin = DisplayUtil.getInstance().dpToPx(15f);
                    nparams.rightMargin = DisplayUtil.getInstance().dpToPx(15f);
                    nparams.topMargin = DisplayUtil.getInstance().dpToPx(10f);
                    nparams.gravity = Gravity.CENTER;
                    outputInfo.addView(v);
                }

            }
        }
        outputInfo.setLayoutParams(inputParams);
        layout.addView(outputInfo);
    }
}
