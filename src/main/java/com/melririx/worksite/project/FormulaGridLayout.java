/*
 * A vertical layout that shows Formula entries as a grid: one horizontal row per line, with
 * equal-share cells that each hold an icon and a name. After every advDivider rows it can insert a
 * rounded white FrameLayout slot, up to advSize slots. Callers pass data through setDatas2, which
 * stores the list, column count, slot limit and interval, then calls computeLines to work out the
 * row count; addRows then builds the views. A click maps the cell's view id back to its list index
 * and hands that Formula to the callback. Every constructor calls init, which casts the context to
 * FragmentActivity and prepares the shared LayoutParams.
 */
package com.melririx.worksite.project;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.valrotia.base.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.formula3.Formula;

/**
 * 说        明：业务规程Layout
 */

public class FormulaGridLayout extends LinearLayout implements View.OnClickListener{

    public static final String TAG = "FormulaGridLayout";
    public Context context;
    public FragmentActivity activity;
    public int itemHeight;

    /**
     * Must be above zero, because computeLines divides by it and uses it as a modulus.
     */
    public int columns = 3;
    public int lines = 0;
    public int formulaCount = 0;
    /**
     * Upper limit on how many divider slots addRows may insert.
     */
    public int advSize = 0;
    public int advDivider = 0;
    /**
     * Built once in init and reused for every row, slot and cell.
     */
    public LayoutParams rowParams,dividerParams,itemParams;

    public List<Formula> formulas = new LinkedList<>();

    /**
     * Collects each slot frame in the order addRows adds it.
     */
    public List<FrameLayout> dividerViews = new ArrayList<>();

    public FormulaClickCallback callback;

    private void setAdvSize(int size ) {
        this.advSize = size;
    }

    /**
     * A null list is replaced by an empty one with a count of zero, so computeLines returns before
     * building anything.
     */
    private void setFormulaDatas(List<Formula> formulas) {
        this.formulas = formulas;
        if(this.formulas == null){
            formulaCount = 0;
            this.formulas = new ArrayList<>();
        }else{
            formulaCount = formulas.size();
        }
    }



    public void setCallback(FormulaClickCallback callback) {
        this.callback = callback;
    }

    public FormulaGridLayout(Context context) {
        super(context);
        init(context);
    }

    public FormulaGridLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FormulaGridLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The setters run before computeLines because it reads every value they store. Each call adds
     * rows below any existing ones, since nothing here removes earlier views.
     */
    public void setDatas2(List<Formula> formulas, int formulaColumn, int advSize, int advDivider){
        setFormulaDatas(formulas);
        setFormulaColumn(formulaColumn);
        setAdvSize(advSize);
        setAdvDivider(advDivider);
        computeLines();
    }


    public final void computeLines(){
        setOrientation(VERTICAL);

        if(formulaCount == 0)
            return;

        // Ceiling division, for example 7 formulas in 3 columns gives 7 / 3 = 2 plus 1 for the
        // remainder, so 3 rows.
        lines =  formulaCount / columns + (formulaCount % columns == 0 ? 0 : 1);

        Log.d(TAG, "setDatas(), formulaSize = " + formulaCount);
        Log.d(TAG, "setDatas(), formulaColumn = " + columns);
        Log.d(TAG, "setDatas(), formulaLine = " + lines);
        Log.d(TAG, "setDatas(), advSize = " + advSize);
        Log.d(TAG, "setDatas(), advDivider = " + advDivider);

        addRows();
    }


    /**
     * 添加业务规程图
     */
    public final void addRows(){
        for(int i = 0; i < lines; i++){

            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            rowLayout.setLayoutParams(rowParams);

            addView(rowLayout);

            // Every row gets a full set of cells, so the last row is padded. With 7 formulas and 3
            // columns, indices 7 and 8 become blank cells.
            for(int j = 0; j < columns; j++){
                addFormulaItem(rowLayout, i, j);
            }

            // A slot follows row i when i + 1 is a multiple of advDivider. For example, an
            // interval of 2 puts slots after rows 1, 3, 5 and so on.
            if(advDivider > 0 && (((i + 1) / advDivider) > 0) && ((i + 1) % advDivider == 0)) {
                if(advSize > 0) {
                    // div counts the slots placed so far. With an interval of 2, row 1 gives 0 and
                    // row 3 gives 1, so an advSize of 1 allows only the slot after the second row.
                    int div = i / advDivider;
                    Log.d(TAG, "tryaddFormulaItemViews(), div = " + div);
                    if(div < advSize) {
                        FrameLayout advView = new FrameLayout(context);
                        advView.setBackgroundResource(R.drawable.shape_white_18);
                        addView(advView, dividerParams);
                        dividerViews.add(advView);
                    }
                }
            }
        }
        onItemsAdded();
        refreshLayout();
    }


    public final void onItemsAdded(){
    }

    public final void onDividerAdded(FrameLayout advView){


    }


    /**
     * The flat index is row times columns plus column; for example, row 2, column 1 with 3 columns
     * gives 7. It is stored as the view id so onClick can recover it.
     */
    public final void addFormulaItem(LinearLayout rowLayout, int i, int j) {
        int index = i * columns + j;
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setId(index);
        itemLayout.setLayoutParams(itemParams);
        rowLayout.addView(itemLayout);

        int imageSize = dpToPx(40);
        LayoutParams imageParams = new LayoutParams(imageSize, imageSize);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageParams.topMargin = dpToPx(8);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Padding cells past the list keep an empty image and an empty label.
        if(index < formulaCount) {
            Formula formula = formulas.get(index);
            int img = formula.getIconResId();
            imageView.setImageResource(img);
        }

        int margin = dpToPx( 12);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textParams.topMargin = margin;
        textParams.bottomMargin = dpToPx( 10);

        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        if(index < formulaCount) {
            Formula formula = formulas.get(index);
            String name = formula.getFormulaName();
            textView.setText(name);
        }



        itemLayout.addView(imageView, imageParams);
        itemLayout.addView(textView, textParams);

        // Padding cells get the listener too; onClick ignores them through its index check.
        itemLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Reads back the index stored by setId, and the bounds check skips padding cells.
        int index = v.getId();
        if(index < formulaCount) {
            Formula formula = formulas.get(index);
            if(callback != null){
                callback.onFormulaClick(formula);
            }
        }
    }

    /**
     * Uses the context field, so it works only after init has assigned it.
     */
    public int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void refreshLayout(){
        requestLayout();
        invalidate();
    }

    @NonNull
    public final String getColorHex(int index){
        List<String> list = new ArrayList<>();
        list.add("#ffff00");
        list.add("#ff00ff");
        list.add("#00ffff");
        String hex = list.get(index);
        return hex;
    }


    public final void init(Context context) {
        this.context = context;
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        activity = (FragmentActivity) context;
        setOrientation(VERTICAL);

        // dpToPx needs the context field set above, and this 90dp height applies to both rows and
        // cells.
        itemHeight = dpToPx(90);

        rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        rowParams.topMargin = dpToPx( 5);

        dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dividerParams.topMargin = dpToPx( 5);

        itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        // All cells share these params with weight 1, so they split the row width equally.
        itemParams.weight = 1;
        itemParams.gravity = Gravity.CENTER;
    }




    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.d(TAG, "onLayout()," + "l = " + l + " , t = " + t + ", r = " + r + " , b = " + b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFormulaColumn(int formulaColumn) {
        this.columns = formulaColumn;
    }
    public void setAdvDivider(int advDivider) {
        this.advDivider = advDivider;
    }

    public interface FormulaClickCallback {
        void onFormulaClick(Formula formula);
    }



}
