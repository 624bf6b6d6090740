/*
 * Defines a single trapezoid area calculation with inputs b (lower base), t (upper base) and h. It
 * produces ar and appends the node straight to the inherited formulas list.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

/**
 * 梯形面积计算公式
 */

public class TrapezoidAreaFormula extends FormulaBase {
    public static String bottomSide = "下底";
    public static String topSide = "上底";
    public static String heightLabel = "高度";
    public static String trapezoidAreaLabel = "梯形面积";
    @Override
    public void buildFormulas() {
        FormulaNode formula;
        formula = new FormulaNode();
        formula.imageid = R.mipmap.bk_trapezoid;
        formula.appendParam(new NumberInputItem(bottomSide).setName("b"));
        formula.appendParam(new NumberInputItem(topSide).setName("t"));
        formula.appendParam(new NumberInputItem(heightLabel).setName("h"));
        formula.appendResult(new ValueItem(trapezoidAreaLabel).setName("ar"));
        // The area is the mean of the two bases times the height. For example, b=6, t=4 and h=3
        // give (10)×3/2=15.
        formula.putExpress("ar","(b+t)×h/2");
        formula.setHasRecord(true);
        formulas.add(formula);
    }



}
