/*
 * Registers a calculator for a square-based pyramid, taking base edge and height. buildFormulas
 * adds one FormulaNode straight to the inherited items list.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class PyramidFormula extends FormulaBase {
    //底面边长
    public static String baseEdgeLength = "底面边长";
    //高
    public static String height = "高";
    //棱锥体斜面高
    public static String slantHeight = "棱锥体斜面高";
    //棱锥体棱长
    public static String lateralEdgeLength = "棱锥体棱长";
    //棱锥体侧面积
    public static String lateralArea = "棱锥体侧面积";
    //棱锥体底面面积
    public static String baseArea = "棱锥体底面面积";
    //棱锥体总面积
    public static String totalArea = "棱锥体总面积";
    //棱锥体体积
    public static String volume = "棱锥体体积";

    @Override
    public void buildFormulas() {
        FormulaNode f1 = new FormulaNode();
        f1.imageid = R.mipmap.bk_pyramid;

        f1.appendParam(new NumberInputItem(baseEdgeLength).setName("l"));
        f1.appendParam(new NumberInputItem(height).setName("h"));

        f1.appendResult(new ValueItem(slantHeight).setName("sl"));
        f1.appendResult(new ValueItem(lateralEdgeLength).setName("el"));
        f1.appendResult(new ValueItem(lateralArea).setName("lar"));
        f1.appendResult(new ValueItem(baseArea).setName("bar"));
        f1.appendResult(new ValueItem(totalArea).setName("ta"));
        f1.appendResult(new ValueItem(volume).setName("v"));

        // sl is the face height measured over the midpoint of a base edge. el then adds the other
        // half edge to reach a corner, so el depends on sl.
        f1.putExpress("sl", "√(h^(2)+(l/2)^(2))");
        f1.putExpress("el", "√(sl^(2)+(l/2)^(2))");
        // Four triangular faces of area l×sl/2 each give 2×l×sl.
        f1.putExpress("lar", "2×l×sl");
        f1.putExpress("bar", "l×l");
        f1.putExpress("ta", "lar+bar");
        // Example: l=2, h=1 gives sl≈1.414, el≈1.732, lar≈5.657, bar=4, ta≈9.657 and v≈1.333.
        f1.putExpress("v", "h×bar/3");

        f1.setHasRecord(true);
        items.add(f1);
    }
}
