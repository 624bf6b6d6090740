/*
 * Registers a spherical-cap calculator that takes base radius r and height h and gives volume and
 * cap surface area.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class SphericalCapFormula extends FormulaBase {
    //球缺底半径r
    public static String baseRadius = "球缺底半径r";
    //球缺高度h
    public static String height = "球缺高度h";
    //球缺体积
    public static String volume = "球缺体积";
    //球冠面积
    public static String capArea = "球冠面积";

    @Override
    public void buildFormulas() {
        FormulaNode f1 = new FormulaNode();
        f1.imageid = R.mipmap.bk_qiuque;
        f1.appendParam(new NumberInputItem(baseRadius).setName("r"));
        f1.appendParam(new NumberInputItem(height).setName("h"));

        f1.appendResult(new ValueItem(volume).setName("v"));
        f1.appendResult(new ValueItem(capArea).setName("s"));

        f1.putExpress("v", "π×h×(3×r^(2)+h^(2))/6");
        // (r²+h²)/(2h) is the sphere's radius, so h=0 divides by zero. Example: r=3, h=1 gives
        // radius 5, s=10π≈31.42 and v=28π/6≈14.66.
        f1.putExpress("s", "2×π×h×((r^2+h^2)/(2×h))");
        f1.setHasRecord(true);
        items.add(f1);
    }
}
