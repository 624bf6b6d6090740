/*
 * Registers a rectangle calculator that takes two side lengths. It returns perimeter, area,
 * diagonal and the two angles the diagonal makes with the sides. One FormulaNode is added to the
 * inherited items list.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class RectangleFormula extends FormulaBase {
    //边长a
    public static String length = "长度";
    //边长b
    public static String width = "宽度";
    //周长C
    public static String perimeter = "矩形周长";
    //面积
    public static String area = "矩形面积";
    //对角线长L
    public static String diagonal = "矩形对角线长";
    //角a的三角函数,反正切意义
    public static String angleA = "角a";
    //角b的三角函数，反正切意义
    public static String angleB = "角b";


    @Override
    public void buildFormulas() {
        FormulaNode byLW = new FormulaNode();
        byLW.imageid = R.mipmap.bk_rectangle;

        byLW.appendParam(new NumberInputItem(length).setName("l"));
        byLW.appendParam(new NumberInputItem(width).setName("w"));

        byLW.appendResult(new ValueItem(perimeter).setName("zc"));
        byLW.appendResult(new ValueItem(area).setName("ar"));
        byLW.appendResult(new ValueItem(diagonal).setName("L"));
        // The two angle results use CheckBoxItem with false, unlike the ValueItem results above
        // them.
        byLW.appendResult(new CheckBoxItem(angleA, false).setName("a"));
        byLW.appendResult(new CheckBoxItem(angleB, false).setName("b"));

        byLW.putExpress("zc", "2×(l+w)");
        byLW.putExpress("ar", "l×w");
        byLW.putExpress("L", "√(l^(2)+w^(2))");
        // a and b come from atan and are complementary. Example: l=4, w=3 gives zc=14, ar=12, L=5,
        // a=atan(0.75) and b=atan(4/3).
        byLW.putExpress("a", "atan(w/l)");
        byLW.putExpress("b", "atan(l/w)");
        byLW.setHasRecord(true);

        items.add(byLW);
    }
}
