/*
 * Builds one carpet node. Length, width and a wear rate (default 10) feed a single area result
 * computed from an expression string. The node is added through addNode with record keeping on.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class CarpetFormula extends FormulaBase {

    public static String lengthLabel = "长度";
    public static String widthLabel = "宽度";
    public static String wearRateLabel = "消耗率(%)";
    public static String areaLabel = "面积";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
		node.imageid = R.mipmap.carpetflooring_1;
        node.appendParam(new NumberInputItem(lengthLabel, getString(R.string.hintMeter)).setName("l"));
        node.appendParam(new NumberInputItem(widthLabel, getString(R.string.hintMeter)).setName("w"));
        node.appendParam(new NumberInputItem(wearRateLabel, 10d).setName("c"));
        node.appendResult(new ValueItem(areaLabel, getString(R.string.showSquare)).setName("s"));
        // Area is inflated by the wear rate: l=4, w=3 and c=10 give 12/0.9 ≈ 13.33 square meters.
        node.putExpress("s", "l*w/(1-c/100)");
        node.setHasRecord(true);

        addNode(node);
    }
}
