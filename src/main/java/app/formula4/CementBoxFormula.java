/*
 * Builds a single node that takes width, length and thickness in metres and reports the total
 * surface area and volume of the rectangular block they describe, with the area and volume unit
 * strings read from string resources.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class CementBoxFormula extends FormulaBase {

    public static final String surfaceAreaLabel = "表面积";
    public static final String thicknessLabel = "厚度";
    public static final String lengthLabel = "长度";
    public static final String unitLabel = "单位:米";
    public static final String volumeLabel = "体积";
    public static final String widthLabel = "宽度";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.cementcalcsquare;
        node.appendParam(new NumberInputItem(widthLabel, unitLabel).setName("w"));
        node.appendParam(new NumberInputItem(lengthLabel, unitLabel).setName("l"));
        node.appendParam(new NumberInputItem(thicknessLabel, unitLabel).setName("d"));
        node.appendResult(new ValueItem(surfaceAreaLabel, getString(R.string.showSquare)).setName("s"));
        node.appendResult(new ValueItem(volumeLabel, getString(R.string.showCubicMeters)).setName("v"));
        // Sums the three distinct face areas and doubles them. For l=2, w=3, d=4 this gives
        // (6+8+12)*2=52, and v below gives 24.
        node.putExpress("s", "(l*w+l*d+w*d)*2");
        node.putExpress("v", "l*w*d");
        node.setHasRecord(true);
        addNode(node);
    }
}
