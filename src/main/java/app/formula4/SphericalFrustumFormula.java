/*
 * Registers a calculator for a spherical slice between two parallel circles, taking the two radii
 * and the height and giving only its volume.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class SphericalFrustumFormula extends FormulaBase {
    //球台上圆半径R1
    public static String topRadius = "球台上圆半径R1";
    //球台下圆半径R2
    public static String bottomRadius = "球台下圆半径R2";
    //球台高度H
    public static String height = "球台高度H";
    //球台体积
    public static String volume = "球台体积";

    @Override
    public void buildFormulas() {
        FormulaNode f1 = new FormulaNode();
        f1.imageid = R.mipmap.bk_qiutai;

        f1.appendParam(new NumberInputItem(topRadius).setName("r"));
        f1.appendParam(new NumberInputItem(bottomRadius).setName("R"));
        f1.appendParam(new NumberInputItem(height).setName("h"));

        f1.appendResult(new ValueItem(volume).setName("v"));

        // r is the top radius and R the bottom one, but the formula treats them the same way.
        // Example: r=1, R=2, h=1 gives v=16π/6≈8.38.
        f1.putExpress("v", "π×h×(3×(r^(2)+R^(2))+h^(2))/6");
        f1.setHasRecord(true);
        items.add(f1);
    }

}
