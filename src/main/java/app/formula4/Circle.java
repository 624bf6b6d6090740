/*
 * Solves a circle from any one of area (a), diameter (b) or circumference (c). buildSections lays
 * out the three input cells and the result cells A, B, C. check reads the inputs from the
 * CellStore and queues formulas for the two missing values on a FormulaList bound to that same
 * store. Once validateAll passes, it copies a, b and c into the result cells.
 */
package app.formula4;

import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.formula2.FormulaList;
import app.formula3.FormulaBase;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Circle extends FormulaBase implements BasePanel.Checker{
    public String area= "面积";
    public String diameter= "直径";
    public String circumference= "圆周长";
    public String inputHint ="请您输入任意一个数值进行计算";
    @Override
    public boolean check(CellStore m) {
        // a,面积
        // b,直径
        // c,圆周长
        FormulaList list = new FormulaList(m);
        List<Double> ds = new ArrayList<>();
        Double a = m.getNumber("a");
        Double b = m.getNumber("b");
        Double c = m.getNumber("c");
        ds.add(a);
        ds.add(b);
        ds.add(c);
        // Counts the empty inputs among a, b and c; an empty cell comes back from getNumber as
        // null.
        int n = 0;
        for (Double item: ds) {
            if (item == null) {
                n++;
            }
        }

        // Exactly two of the three must be empty, so only a single filled value gets through;
        // zero, two or three filled values show the toast and stop.
        if (n != 2) {
            ToastUtils.show(getContext(),"只需输入其中一个数值进行计算");
            return false;
        } else {
            if (isPresent(a)) {
                // For a = 10: b = √(10/π)×2 ≈ 3.568, then c = b×π ≈ 11.21; b is queued first
                // because the c formula is written in terms of b.
                list.addFormula( "b","√(a/π)×2");
                list.addFormula( "c","b×π");
            }
            if (isPresent(b)) {
                list.addFormula( "a","π×(b/2)^2");
                list.addFormula( "c","b×π");
            }
            if (isPresent(c)) {
                // Circumference goes to diameter first so the area formula can reuse b, the same
                // one used when b is given.
                list.addFormula( "b","c/π");
                list.addFormula( "a","π×(b/2)^2");
            }

            if (list.validateAll(getContext())) {
                // Reads a, b and c again after validateAll instead of reusing the earlier locals,
                // two of which were null.
                Double a1 = m.getNumber("a");
                Double b1 = m.getNumber("b");
                Double c1 = m.getNumber("c");
                m.setNumber("A",a1);
                m.setNumber("B",b1);
                m.setNumber("C",c1);
            }
        }

        return false;
    }

    @Override
    public void buildSections() {
        // The names a, b, c and A, B, C set here are the keys check reads and writes in the
        // CellStore.
        FormulaNode node = new FormulaNode();
        node.appendParam(new LabelItem(inputHint))
            .appendParam(new NumberInputItem(area).setName("a"))
            .appendParam(new NumberInputItem(diameter).setName("b"))
            .appendParam(new NumberInputItem(circumference).setName("c"))
            .appendResult(new ValueItem(area).setName("A"))
            .appendResult(new ValueItem(diameter).setName("B"))
            .appendResult(new ValueItem(circumference).setName("C"))
        ;
        node.setHasRecord(true);

        sections.add(node);
    }
    public boolean isPresent(Double a) {
        return a != null;
    }
}
