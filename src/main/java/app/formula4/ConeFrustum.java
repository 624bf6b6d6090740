/*
 * Builds a single input/result section for a cylinder of radius r cut so that its side heights are
 * h1 and h2. Every formula uses the sum h1+h2, so the result equals a straight cylinder of the
 * mean height.
 */
package app.formula4;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

public class ConeFrustum extends FormulaBase {
    public static final String lateralArea = "侧面积";
    public static final String surfaceArea = "表面积";
    public static final String volume = "体积";
    public static final String height1 = "高度h1";
    public static final String height2 = "高度h2";
    public static final String baseRadius = "底圆半径r";

    @Override
    public void buildSections() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_xieqieyuanzhu;
        // For r = 1, h1 = 2, h2 = 4: C = 6π ≈ 18.85, V = 3π ≈ 9.42, and F = π(7 + √2) ≈ 26.43,
        // since √(1 + 4/4) = √2.
        node.appendParam(new NumberInputItem( baseRadius).setName("r"))
            .appendParam(new NumberInputItem( height1).setName("h1"))
            .appendParam(new NumberInputItem( height2).setName("h2"))
            .appendResult(new ValueItem( lateralArea).setName("C"))
            .appendResult(new ValueItem( surfaceArea).setName("F"))
            .appendResult(new ValueItem( volume).setName("V"))
            .putExpress("C", "π*r*(h1+h2)")
            .putExpress("V", "π*r^2*(h1+h2)/2")
            .putExpress("F", "π*r*(h1+h2+r+√(r^2+(h1-h2)^2/4))")
        ;

        node.setHasRecord(true);
        addSection(node);

    }
}
