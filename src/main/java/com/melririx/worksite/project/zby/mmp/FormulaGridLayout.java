/*
 * Vertical layout that arranges formulas into a grid of rows, with each cell showing an icon above
 * a name, and reports taps on a cell to a callback. setData stores the list and settings,
 * prepareRows works out the row count, and addRows builds the row views. addRows also inserts an
 * extra framed slot after every advDivider rows while the slot count allows. Each cell's view id
 * is its flat grid index, which onClick uses to look the formula back up. Cell and row sizes come
 * from layout params built once in init.
 */
package com.melririx.worksite.project.zby.mmp;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melririx.worksite.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.formula3.Formula;

public class FormulaGridLayout extends LinearLayout implements View.OnClickListener {
    public final static String TAG = "FormulaGridLayout";

    public Context context;
    public FragmentActivity activity;
    /**
     * Cells per row. setData replaces it, and it must be non-zero before rows are prepared because
     * it divides the formula count.
     */
    public int columnCount = 3;
    public int rowCount = 0;
    public int formulaCount = 0;
    public int advCount = 0;
    /**
     * Number of formula rows between extra slots; zero or less disables the slots.
     */
    public int advDivider = 0;
    public OnFormulaClickListener listener;

    public List<Formula> formulas = new LinkedList<>();

    public interface OnFormulaClickListener {
        void onFormulaClick(Formula formula);
    }

    private void setAdvSize(int size) {
        this.advCount = size;
    }

    private void setFormulaDatas(List<Formula> data) {
        this.formulas = data;
        // A null list becomes an empty one with count zero, so later lookups never see null.
        if (formulas == null) {
            formulaCount = 0;
            formulas = new ArrayList<>();
            return;
        }

        formulaCount = formulas.size();
    }

    public LayoutParams rowParams;

    public LayoutParams dividerParams;

    public LayoutParams itemParams;

    public int itemHeight;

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

    public final void addFormulaItem(LinearLayout container, int line, int column) {
        // Flat index of this cell: with 3 columns, row 2 column 1 gives 2*3+1 = 7.
        int value = line * columnCount + column;
          LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The index doubles as the view id, which onClick reads to find the formula.
        linearLayout.setId(value);
        linearLayout.setLayoutParams(itemParams);
        container.addView(linearLayout);
        ImageView imgFormula;

        LayoutParams imgParams = new LayoutParams(dpToPx(40),
                dpToPx(40));

        imgParams.gravity = Gravity.CENTER_HORIZONTAL;

        imgParams.topMargin = dpToPx(8);
        imgFormula = new ImageView(context);
        imgFormula.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The last row can have more cells than formulas left. Those cells are still added and
        // keep their space through the weight, but show no icon or name.
        if (value < formulaCount) {
            imgFormula.setImageResource(formulas.get(value).getIconResId()); // 默认设置
        }

        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        textParams.topMargin = dpToPx(12);
        textParams.bottomMargin = dpToPx(10);

        TextView tvFormulaName = new TextView(context);

        tvFormulaName.setTextColor(Color.parseColor("#333333"));

        tvFormulaName.setTextSize(14f);

        if (value < formulaCount) {
            tvFormulaName.setText(formulas.get(value).getFormulaName());
        }

        linearLayout.addView(imgFormula, imgParams);
        linearLayout.addView(tvFormulaName, textParams);
        linearLayout.setOnClickListener(this);
    }

    @NonNull
    public final String getPaletteColor(int idx) {
        List<String> arraydrawable = new ArrayList<>();
        arraydrawable.add("#ffff00");
        arraydrawable.add("#ff00ff");
        arraydrawable.add("#00ffff");
        // Only indices 0 to 2 exist; any other index throws IndexOutOfBoundsException.
        return arraydrawable.get(idx);
    }

    public final void init(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the view is created with a FragmentActivity
        // context.
        activity = (FragmentActivity) context;
        setOrientation(LinearLayout.VERTICAL);
        itemHeight = dpToPx(90);
        rowParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                itemHeight);
        rowParams.topMargin = dpToPx(5);
        dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        dividerParams.topMargin = dpToPx(5);
        itemParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                itemHeight);
        // Equal weight splits the row width evenly among its cells.
        itemParams.weight =  1f;
        itemParams.gravity = Gravity.CENTER;
    }

    public List<FrameLayout> advViews = new ArrayList<>();

    public int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // plus 0.5 gives 8.0, which becomes 8.
        return (int) ((dp * density) + 0.5f);
    }

    public final void prepareAdvView(FrameLayout v) {
    }

    public final void onRowsBuilt() {
    }

    public void setAdvDivider(int advDivider) {
        this.advDivider = advDivider;
    }

    public void setCallback(OnFormulaClickListener listener) {
        this.listener = listener;
    }

    public void setFormulaColumn(int column) {
        this.columnCount = column;
    }

    public void setData(List<Formula> data, int column, int advSize, int divider) {
        // The list and column count are set before prepareRows, which needs both.
        setFormulaDatas(data);
        setFormulaColumn(column);
        setAdvSize(advSize);
        setAdvDivider(divider);
        prepareRows();
    }

    public final void prepareRows() {
        setOrientation(LinearLayout.VERTICAL);
        // With no formulas, no rows are built and rowCount keeps its previous value.
        if (formulaCount == 0) {
            return;
        }

        // Ceiling division: 7 formulas in 3 columns give 2 full rows plus 1 partial row, so 3
        // rows.
        rowCount = (formulaCount / columnCount) + (( formulaCount % columnCount == 0) ? 0 : 1);

        // Debug messages are built but not logged
        new StringBuilder().append("setDatas(), formulaSize = ").append(formulaCount);
        new StringBuilder().append("setDatas(), formulaColumn = ").append(columnCount);
        new StringBuilder().append("setDatas(), formulaLine = ").append(rowCount);
        new StringBuilder().append("setDatas(), advSize = ").append(advCount);
        new StringBuilder().append("setDatas(), advDivider = ").append(advDivider);

        addRows();
    }

    public final void addRows() {
        // Rows are appended after whatever children this layout already has.
        for (int line = 0; line < rowCount; line++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);
            addView(linearLayout);
            for (int column = 0; column < columnCount; column++) {
                addFormulaItem(linearLayout, line, column);
            }

            if (advDivider > 0) {
                int line2 = line + 1;
                // Trace with advDivider 2 and advCount 1 over 5 rows: after row index 1, line2 is
                // 2 and div is 0, so one slot is added. After row index 3, line2 is 4 and div is
                // 1, which is not below advCount, so no slot is added.
                if (line2 / advDivider > 0 && line2 % advDivider == 0 && advCount > 0) {
                    int div = line / advDivider;
                    new StringBuilder().append("tryaddFormulaItemViews(), div = ").append(div);
                    if (div < advCount) {
                        FrameLayout frameLayout = new FrameLayout(context);
                        frameLayout.setBackgroundResource(R.drawable.shape_white_15);
                        addView(frameLayout, dividerParams);
                        // Slots are kept in advViews in the order they appear.
                        advViews.add(frameLayout);
                    }
                }
            }
        }

        onRowsBuilt();
        // Requests a new layout pass and a redraw so the added rows appear.
        refreshLayout();
    }

    public final void refreshLayout() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();

        Formula formula;
        // Ids at or past formulaCount belong to empty cells, so their taps do nothing.
        if (index < formulaCount) {
            formula = formulas.get(index);
            // A short toast shows the tapped index before the callback runs.
            Toast.makeText(context, "" + index, Toast.LENGTH_SHORT).show();
            if (listener != null)
                listener.onFormulaClick(formula);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        new StringBuilder().append("onLayout(),l = ").append(l).append(" , t = ").append(t).append(", r = ").append(r)
                .append(" , b = ").append(b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
