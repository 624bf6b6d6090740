/*
 * Defines one calculation for a shape with rectangular ends a×b and a1×b1 at height h. It gives
 * the volume v and the surface area ar. The hb and ha expressions have no matching result item; ar
 * reads them as intermediate values. The node is appended straight to the inherited formulas list
 * rather than through addFormula.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

/**
 * 梯形体
 */

public class FrustumFormula extends FormulaBase {
    public static  String heightLabel = "高h";
    public static  String sideA = "边长a";
    public static  String sideA1 = "边长a1";
    public static  String sideB = "边长b";
    public static  String sideB1 = "边长b1";
    public static  String frustumVolume = "梯形体体积";
    public static  String frustumSurfaceArea = "梯形体表面积";

    @Override
    public void buildFormulas() {
        FormulaNode formula;
        formula = new FormulaNode();
        formula.imageid = R.mipmap.bk_tixingti;
        formula.appendParam(new NumberInputItem(heightLabel).setName("h"));
        formula.appendParam(new NumberInputItem(sideA).setName("a"));
        formula.appendParam(new NumberInputItem(sideA1).setName("a1"));
        formula.appendParam(new NumberInputItem(sideB).setName("b"));
        formula.appendParam(new NumberInputItem(sideB1).setName("b1"));
        formula.appendResult(new ValueItem(frustumVolume).setName("v"));
        formula.appendResult(new ValueItem(frustumSurfaceArea).setName("ar"));
        // Volume for example: a=b=2, a1=b1=1, h=3 gives ((5)×2+(4)×1)×3/6=7.
        formula.putExpress("v","((2×a+a1)×b+(2×a1+a)×b1)×h/6");
        // hb is the slant height of the faces whose parallel sides are a and a1: the hypotenuse of
        // h and half of b-b1. For example, b=8, b1=2 and h=4 give √(9+16)=5.
        formula.putExpress("hb","√(((b-b1)/2)^(2)+h^(2))");
        formula.putExpress("ha","√(((a-a1)/2)^(2)+h^(2))");
        // The surface area is the two end rectangles plus two pairs of trapezoid faces. Each pair
        // contributes 2×(a+a1)/2×hb, which is (a+a1)×hb. The expression mixes * and ×, and both
        // stand for multiplication here.
        formula.putExpress("ar","a1*b1+a*b+(a+a1)×hb+(b+b1)×ha");
        formula.setHasRecord(true);
        formulas.add(formula);
    }
}
