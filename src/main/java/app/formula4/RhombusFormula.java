/*
 * Builds one rhombus node from side length a and an angle θ given by a checkbox item. It yields
 * both diagonals, and the area is computed from those two results.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class RhombusFormula extends FormulaBase
{
    public static final String edgeLabel = "边长a";
    public static final String diagonalELabel = "对角线e";
    public static final String diagonalFLabel = "对角线f";
    public static final String areaLabel = "面积s";
    public static final String angleLabel = "夹角θ";

    @Override
    public void build() {
        FormulaNode f_rhombus = new FormulaNode();
		f_rhombus.imageid = R.mipmap.bk_lingxing;
        f_rhombus.appendParam(new NumberInputItem(edgeLabel).setName("a"));
        f_rhombus.appendParam(new CheckBoxItem(angleLabel, true, 2).setName("θ"));
        f_rhombus.appendResult(new ValueItem(diagonalELabel).setName("e"));
        f_rhombus.appendResult(new ValueItem(diagonalFLabel).setName("f"));
        f_rhombus.appendResult(new ValueItem(areaLabel).setName("s"));
        // e uses the cosine and f the sine of half of θ, so e² + f² = 4a² for any angle.
        f_rhombus.putExpress("e", "2*a*cos(θ/2)");
        f_rhombus.putExpress("f", "2*a*sin(θ/2)");
        // s reads results e and f; e·f/2 works out to a²·sin θ.
        f_rhombus.putExpress("s", "e*f/2");
        f_rhombus.setHasRecord(true);

        addNode(f_rhombus);
    }
}
