/*
 * Lists the formulas of one category in a grid. start passes a category id as "EXAM_DATA", and
 * getBundleExtras looks that id up in FormulaRegistry. initData then feeds the category's formulas
 * into the grid, and choosing an item calls its startFormula.
 */
package com.melririx.worksite.project.formula.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melririx.worksite.R;
import com.melririx.worksite.databinding.ActivityFormulaTypeLayoutBinding;
import com.melririx.worksite.project.vb.VbBaseActivity;

import app.formula3.Formula;
import app.formula3.FormulaCategory;
import app.formula3.FormulaRegistry;

import java.util.ArrayList;
import java.util.List;

public class FormulaTypePage extends VbBaseActivity<ActivityFormulaTypeLayoutBinding> {

    public FormulaCategory formulaType;
    public int examId = 100;
    public static final String TAG5 = "FormulaTypePage";
    public List<Formula> types;//所有的类别

    private void onTypeSelected(Formula item) {
        item.startFormula(this);
    }

    public static void start(Context context, int data) {
        Intent intent = new Intent(context, FormulaTypePage.class);
        //把参数传过去
        Bundle bundle = new Bundle();
        bundle.putInt("EXAM_DATA", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void bindOtherLayouts() {

    }

    /**
     * 根据类型，设置列数
     */
    public final int getColumnCount() {
        // Category 100, which is also the default when no id is passed, gets three columns; any
        // other category gets two.
        return examId != 100 ? 2 : 3;
    }


    @Override
    public void getBundleExtras(Bundle extras) {
        examId = extras.getInt("EXAM_DATA", 100);
        new StringBuilder().append("getBundleExtras()， id = ").append(examId);
        formulaType = FormulaRegistry.getInstance().getCategoryById(examId);
        if (formulaType != null) {
            types = formulaType.getFormulas();
        }
        // An unknown category leaves types null, so it becomes an empty list and initData then
        // skips filling the grid.
        if (types == null)
            types = new ArrayList<>();

    }

    @Override
    public void initData() {
        if(types.size()==0)
            return;

        int cn = getColumnCount();
        binding.gridview.setData(types, cn, cn, 3);
    }

    @Override
    public void initListener() {
        binding.gridview.setCallback(this::onTypeSelected);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The header keeps its layout text when the category is not found.
        if (formulaType != null) {
            TextView titleView = binding.itToolbar.findViewById(R.id.common_tv_header);
            titleView.setText(formulaType.getName());
        }

    }
}
