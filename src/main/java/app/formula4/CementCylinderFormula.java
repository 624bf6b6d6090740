/*
 * Builds a single node that takes a diameter and height in metres and reports the cylinder's
 * surface area and volume, halving d inside each expression to get the radius.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class CementCylinderFormula extends FormulaBase {

    public static final String surfaceAreaLabel = "表面积";
    public static final String heightLabel = "高度";
    public static final String unitLabel = "单位:米";
    public static final String volumeLabel = "体积";
    public static final String diameterLabel = "直径";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.cementcalcround;
        node.appendParam(new NumberInputItem(diameterLabel,unitLabel).setName("d"));
        node.appendParam(new NumberInputItem(heightLabel,unitLabel).setName("h"));
        node.appendResult(new ValueItem(surfaceAreaLabel, getString(R.string.showSquare)).setName("s"));
        node.appendResult(new ValueItem(volumeLabel, getString(R.string.showCubicMeters)).setName("v"));
        // Adds the side area π*d*h to the two end discs. With d=2 and h=3 this gives
        // 6π+2π=8π≈25.13, and v gives 3π≈9.42.
        node.putExpress("s", "π*d*h+2*π*(d/2)^2");
        node.putExpress("v", "π*(d/2)^2*h");
        node.setHasRecord(true);
        addNode(node);
    }

}
