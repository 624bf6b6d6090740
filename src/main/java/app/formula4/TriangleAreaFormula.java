/*
 * Offers two triangle area calculations, both added straight to the inherited formulas list. The
 * first uses base and height. The second uses three side lengths through Heron's formula. Both
 * name their result ar and reuse the same static captions.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

/**
 * 三角形面积公式集合
 */

public class TriangleAreaFormula extends FormulaBase {
    public static String baseSide = "底边";
    public static String heightLabel = "高度";
    public static String leftSide = "左边";
    public static String rightSide = "右边";
    public static String triangleAreaLabel = "三角形面积";

    @Override
    public void buildFormulas() {
        FormulaNode formula;
        formula = new FormulaNode();
        formula.imageid = R.mipmap.bk_triangle_area;
        formula.setTitle("下底和高度公式");
        formula.appendParam(new NumberInputItem(baseSide).setName("l"));
        formula.appendParam(new NumberInputItem(heightLabel).setName("h"));
        formula.appendResult(new ValueItem(triangleAreaLabel).setName("ar"));
        // Half base times height; for example, l=6 and h=4 give 12.
        formula.putExpress("ar", "l×h/2");
        formula.setHasRecord(true);
        formulas.add(formula);
        // The second node reuses the variable but sets no imageid, unlike the first.
        formula = new FormulaNode();
        formula.setTitle("三边长度公式");
        formula.appendParam(new NumberInputItem(baseSide).setName("l"));
        formula.appendParam(new NumberInputItem(leftSide).setName("ls"));
        formula.appendParam(new NumberInputItem(rightSide).setName("rs"));

        formula.appendResult(new ValueItem(triangleAreaLabel).setName("ar"));
        // p is the semi-perimeter, an intermediate with no result item, which the ar expression
        // reads.
        formula.putExpress("p", "(l+ls+rs)/2");
        // Heron's formula: sides 3, 4 and 5 give p=6 and √(6×3×2×1)=6. Sides that cannot close a
        // triangle, such as 1, 1 and 3, make the product under the root negative.
        formula.putExpress("ar", "√(p×(p-l)×(p-ls)×(p-rs))");
        formula.setHasRecord(true);
        formulas.add(formula);
    }



}
