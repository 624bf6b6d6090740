/*
 * Shows one formula calculator. While the base activity builds its content, initPanel loads the
 * formula named by the "formulaConifg" extra and wraps its nodes in a single CommonPanel or a
 * TabPanel, and the panel's keyboard is then appended below it. Calculate and clear clicks are
 * forwarded to the panel. The formula button opens a dialog showing the string resource whose id
 * arrives as "formulastr". Panel inputs are loaded from preferences in onStart and saved in onStop
 * under one key built from three extras, unless "istest" is set.
 */
package com.melririx.worksite.project.formula.ac;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.componet.panel.CommonPanel;
import com.melririx.worksite.project.formula.componet.panel.TabPanel;

import app.formula3.FormulaBase;
import com.melririx.worksite.project.formula.formula_base.GFormulaDialog;
import app.formula.FormulaNode;
import app.formula.FormulaTabs;
import app.formula2.CellStore;
import app.util.StringUtils;

import java.util.List;

public class FormulaDetailPage extends FormulaBaseActivity {

    /**
     * Handed to the panel only in the single-node case.
     */
    public CellStore panelState = new CellStore();
    /**
     * 可变 UI 组件
     */
    public BasePanel panel;
    public static final String TAG4 = "FormulaDetailPage";

    /**
     * Read as a string resource id in onStart; 0 means the formula has no text, and the formula
     * button is then hidden.
     */
    public int formulaIndex = 0;

    @Override
    public void onCalculate() {
        super.onCalculate();
        if (panel == null)
            return;
        // Hides the panel's own keyboard before validate runs.
        panel.getKeyBoard().setPanelShown(false);
        panel.validate();
    }

    @Override
    public void onClear() {
        if (panel != null)
            panel.resetInputs();
    }

    @Override
    public void onFormulaClick() {
        // 0 marks a formula with no text resource, so no dialog opens.
        if (formulaIndex == 0)
            return;
        String category = extras.getString("formulaname");
        String content = getString(formulaIndex);
        GFormulaDialog.start(this, category, content, GFormulaDialog.FROM_TEXT);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.activity_formula_common_layout, null);
        initPanel(layout);
        // Without a loaded formula, panel stays null and no keyboard is added; the other handlers
        // check for that case.
        if (panel != null)
            layout.addView(panel.getKeyBoard());

        return layout;
    }

    /**
     * 初始化panel
     * 区分panel 类型
     */
    public final void initPanel(ViewGroup layout) {
        LinearLayout pl = (LinearLayout) layout.findViewById(R.id.calpanel);
        String formulaid = extras.getString("formulaConifg");
        setTitle(extras.getString("formulaname"));
        FormulaBase formula = FormulaBase.load(this, formulaid);
        if (formula != null) {
            formula.prepare();

            List<FormulaNode> formulaNodes = formula.getNodes();

            // Exactly one node gets a plain panel; any other count, including an empty list, goes
            // to the tab branch.
            if (formulaNodes.size() == 1) {
                //单个的
                panel = new CommonPanel(this, formulaNodes.get(0));
                panel.setResult(panelState);
            } else {
                FormulaTabs tabs = new FormulaTabs();
                // The shared node is stored apart from the tab pages, and further below the
                // TabPanel is marked as shared.
                if (formula.hasCommonPanel()) {
                    FormulaNode common_key = formula.getCommonPanel();
                    tabs.commonpanel = common_key;
                }

                for (FormulaNode f : formulaNodes) {
                    tabs.addTabPage(f);
                }

                panel = new TabPanel(this, tabs);

                if (formula.hasCommonPanel())
                    ((TabPanel) panel).setShared(true);

            }

            // Panel, checker and onPanelReady are all wired before buildView, so the formula can
            // configure the panel before any view exists.
            formula.setPanel(panel);

            if (formula instanceof BasePanel.Checker) {
                panel.setChecker((BasePanel.Checker) formula);
            }

            formula.onPanelReady();


            panel.buildView();//此时开始创建view


            pl.addView(panel.getLayout());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (panel != null)
            panel.flushWidgets();


    }

    @Override
    public void onStart() {
        super.onStart();
        // The names stand as used: the "category" extra goes into config and "formulaname" into
        // category. For example "A", "t" and "B" give the string "AtB" for toKey, and a missing
        // extra joins in as the text "null".
        String config = extras.getString("category");
        String category = extras.getString("formulaname");
        String formulatag = extras.getString("formulatag");
        formulaIndex = extras.getInt("formulastr", 0);

        final boolean isTest = extras.getBoolean("istest", false);
        if (!isTest) {
            //非测试状态都读取
            String key = StringUtils.toKey(config + formulatag + category);
            if (key != null && panel != null)
                panel.loadPrefs(key);
        }


        if (formulaIndex == 0)
            formulaButton.setVisibility(View.GONE);
        else
            formulaButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        String config = extras.getString("category");
        String category = extras.getString("formulaname");
        String formulatag = extras.getString("formulatag");
        final boolean isTest = extras.getBoolean("istest", false);
        if (!isTest) {
            //非测试状态都保存
            String key = StringUtils.toKey(config + formulatag + category);
            if (key != null && panel != null)
                panel.savePrefs(key);
        }
    }

}
