/*
 * Builds one section that takes side lengths a and b and a width c and computes a diagonal, the
 * split lengths b1 and b2, s, and the angles α and β. The angles are in degrees, as β = 90 − α
 * shows. a1 and a2 are intermediate expressions that are not shown as results.
 */
package app.formula4;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

public class RightTriangle extends FormulaBase {
    public static final String sideA= "边长a";
    public static final String sideB= "边长b";
    public static final String lengthB1= "长度b1";
    public static final String lengthB2= "长度b2";
    public static final String widthC= "宽度c";
    public static final String diagonalD= "对角线d";
    public static final String lengthS= "长度s";
    public static final String angleAlpha= "角度α";
    public static final String angleBeta= "角度β";
    @Override
    public void buildSections() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_neixiezhicheng;
        // Each expression is listed after the ones it reads: d, then a1 and a2, then α, β, b2, b1
        // and s. For a = 3 and b = 4, d = √(9 + 16) = 5.
        node.appendParam(new NumberInputItem(sideA).setName("a"))
            .appendParam(new NumberInputItem(sideB).setName("b"))
            .appendParam(new NumberInputItem(widthC).setName("c"))
            .appendResult(new ValueItem(diagonalD).setName("d"))
            .appendResult(new ValueItem(lengthS).setName("s"))
            .appendResult(new ValueItem(lengthB1).setName("b1"))
            .appendResult(new ValueItem( lengthB2).setName("b2"))
            .appendResult(new CheckBoxItem( angleAlpha,false,2).setName("α"))
            .appendResult(new CheckBoxItem( angleBeta,false,2).setName("β"))
            .putExpress("d", "√(a^2+b^2)")
            .putExpress("a1", "asin(a/d)")
            .putExpress("a2", "asin(c/d)")
            .putExpress("α", "a1+a2")
            .putExpress("β", "90-α")
            .putExpress("b2", "a/tan(α)")
            .putExpress("b1", "b-b2")
            .putExpress("s", "tan(β)*c")
        ;


        node.setHasRecord(true);
        addSection(node);
    }
}
