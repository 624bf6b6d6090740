/*
 * Builds one calculator node that takes width, length and thickness in metres, computes the paved
 * volume, and derives tonnages from that volume by fixed multipliers. Inputs are registered with
 * appendParam and outputs with appendResult under short names, and putExpress ties each output
 * name to an expression over those names. The LabelItem rows add heading text between the value
 * rows and take no expression.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class AsphaltFormula extends FormulaBase {

    public static final String thicknessLabel = "厚度";
    public static final String lengthLabel = "长度";
    public static final String unitMeterLabel = "单位:米";
    public static final String asphaltVolumeLabel = "沥青体积";
    public static final String widthLabel = "宽度";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.asphalthcalcsquare;
        node.appendParam(new NumberInputItem(widthLabel, unitMeterLabel).setName("w"));
        node.appendParam(new NumberInputItem(lengthLabel, unitMeterLabel).setName("l"));
        node.appendParam(new NumberInputItem(thicknessLabel, unitMeterLabel).setName("d"));
        node.appendResult(new ValueItem(asphaltVolumeLabel, getString(R.string.showCubicMeters)).setName("v"));
        node.appendResult(new LabelItem("沥青混合料粗集料:"));
        node.appendResult(new LabelItem("城市快速路、主干路高速公路及一级公路:"));
        node.appendResult(new ValueItem("表面层沥青重量", getString(R.string.showTon)).setName("A"));
        node.appendResult(new ValueItem("其他层沥青重量", getString(R.string.showTon)).setName("B"));
        node.appendResult(new ValueItem("其他等级道路沥青重量", getString(R.string.showTon)).setName("C"));
        node.appendResult(new LabelItem("沥青混合料细集料:"));
        node.appendResult(new LabelItem("城市快速路、主干路高速公路及一级公路:"));
        node.appendResult(new ValueItem("沥青重量", getString(R.string.showTon)).setName("D"));
        node.appendResult(new ValueItem("其他层沥青重量", getString(R.string.showTon)).setName("E"));
        // Volume is the plain product, so w=2, l=10, d=0.05 gives v=1.
        node.putExpress("v", "l*w*d");
        // Each weight expression scales the result v instead of repeating l*w*d. With v=1 the A, B
        // and C rows show 2.6, 2.5 and 2.45, and D and E reuse the 2.5 and 2.45 factors.
        node.putExpress("A", "v*2.6");
        node.putExpress("B", "v*2.5");
        node.putExpress("C", "v*2.45");
        node.putExpress("D", "v*2.5");
        node.putExpress("E", "v*2.45");
        node.setHasRecord(true);
        addNode(node);
    }
}
