/*
 * Builds one node for a cylindrical post hole from diameter and height, with an l by w rectangle
 * subtracted from each cylinder result. All four inputs are in metres.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class PostHoleFormula extends FormulaBase {

    public static final String surfaceAreaLabel = "表面积";
    public static final String heightLabel = "高度";
    public static final String holeLengthLabel = "柱孔长度";
    public static final String unitLabel = "单位:米";
    public static final String volumeLabel = "体积";
    public static final String holeWidthLabel = "柱孔宽度";
    public static final String diameterLabel = "直径";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.postcementcalcround;
        node.appendParam(new NumberInputItem(diameterLabel,unitLabel).setName("d"));
        node.appendParam(new NumberInputItem(heightLabel,unitLabel).setName("h"));
        node.appendParam(new NumberInputItem(holeLengthLabel,unitLabel).setName("l"));
        node.appendParam(new NumberInputItem(holeWidthLabel,unitLabel).setName("w"));
        node.appendResult(new ValueItem(surfaceAreaLabel, getString(R.string.showSquare)).setName("s"));
        node.appendResult(new ValueItem(volumeLabel, getString(R.string.showCubicMeters)).setName("v"));
        // Adds the cylinder's ends and side, then subtracts twice l*w. For d=2, h=1, l=0.5, w=0.4
        // this gives 2π+2π-0.4≈12.17.
        node.putExpress("s", "2*π*(d/2)^2+2*π*(d/2)*h-l*w*2");
        // Subtracts a box of l*w*h from the cylinder volume. With the same inputs this gives
        // π-0.2≈2.94.
        node.putExpress("v", "π*(d/2)^2*h-l*w*h");
        node.setHasRecord(true);
        addNode(node);
    }

}
