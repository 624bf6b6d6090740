/*
 * Formula definitions are created by class name, filled by prepare, and then bound to a panel.
 * nodes, items, formulas and sections all refer to one ArrayList, so every add method and field
 * writes to the same list. prepare clears that list before its four hooks run in a fixed order, so
 * calling it again rebuilds the list instead of appending. commonPanel is separate, and whichever
 * of addInputs or addFormulaHeader runs last wins.
 */
package app.formula3;

import android.content.Context;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;

import java.util.ArrayList;
import java.util.List;

import app.formula.FormulaNode;
import app.util.ToastUtils;

/**
 * 公式定义基类。FormulaDetailPage loads a subclass by its class name, prepare() runs the build
 * hooks, and each node becomes one panel (one node) or one tab (several nodes). Subclasses name the
 * build hook build, buildFormulas, buildSections or setup, and the node list nodes, items,
 * formulas or sections: all hooks run and all names are the one list.
 */
public abstract class FormulaBase {
    public Context context;
    public BasePanel panel;
    public List<FormulaNode> nodes = new ArrayList<>();
    /**
     * These aliases capture the list at construction, so assigning a new list to nodes later would
     * not update them.
     */
    public List<FormulaNode> items = nodes;
    public List<FormulaNode> formulas = nodes;
    public List<FormulaNode> sections = nodes;
    /** 公共输入部分，放在各个 tab 上方 */
    public FormulaNode commonPanel;

    /** Returns null when the class cannot be found or created. */
    public static FormulaBase load(Context context, String className) {
        try {
            // This needs a fully qualified class name and a public no-argument constructor.
            FormulaBase formula = (FormulaBase) Class.forName(className).newInstance();
            formula.context = context;
            return formula;
        } catch (Exception e) {
            return null;
        }
    }

    public void prepare() {
        // Clearing first keeps nodes from a previous prepare out of the new list.
        nodes.clear();
        build();
        buildFormulas();
        buildSections();
        setup();
    }

    public void build() {
    }

    public void buildFormulas() {
    }

    public void buildSections() {
    }

    public void setup() {
    }

    public List<FormulaNode> getNodes() {
        return nodes;
    }

    public void addNode(FormulaNode node) {
        nodes.add(node);
    }

    public void addFormula(FormulaNode node) {
        nodes.add(node);
    }

    public void addSection(FormulaNode node) {
        nodes.add(node);
    }

    public void addInputs(FormulaNode node) {
        commonPanel = node;
    }

    public void addFormulaHeader(FormulaNode node) {
        commonPanel = node;
    }

    public boolean hasCommonPanel() {
        return commonPanel != null;
    }

    public FormulaNode getCommonPanel() {
        return commonPanel;
    }

    public void setPanel(BasePanel panel) {
        this.panel = panel;
    }

    /** Runs after the panel is set and before its views are built. */
    public void onPanelReady() {
        // onAttach always runs before onPanelShown.
        onAttach();
        onPanelShown();
    }

    public void onAttach() {
    }

    public void onPanelShown() {
    }

    public Context getContext() {
        return context;
    }

    /**
     * These helpers need context set, normally by load; with a null context they throw
     * NullPointerException.
     */
    public String getString(int resId) {
        return context.getString(resId);
    }

    public void showMessage(int resId) {
        ToastUtils.show(context, resId);
    }

    public void showError() {
        ToastUtils.show(context, R.string.promptAttention);
    }
}
