/*
 * Builds one paint estimate node. Area times number of coats, divided by the coverage rate
 * (default 12), gives litres, which are then scaled up by a loss rate (default 0). The litres are
 * divided by barrel capacity and rounded up to whole barrels.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

//涂刷面积预算测算
public class PaintFormula extends FormulaBase
{
    public static String paintAreaLabel = "涂刷面积";
    public static String coatingTimesLabel = "涂刷遍数";
    public static String coverageRateLabel = "涂刷率";
    public static String barrelCapacityLabel = "每桶容量";
    public static String lossRateLabel = "损耗率(%)";
    public static String paintNeededLabel = "所需油漆";
    public static String barrelsNeededLabel = "所需桶数";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();

        node.imageid = R.mipmap.paint_1;

        node.appendParam(new NumberInputItem(paintAreaLabel, getString(R.string.hintSquare)).setName("s"));//涂刷面积
        node.appendParam(new NumberInputItem(coatingTimesLabel, getString(R.string.hintTimes)).setName("n"));// 涂刷遍数
        node.appendParam(new NumberInputItem(coverageRateLabel, 12d).setName("tc"));// 每次涂刷率
        node.appendParam(new NumberInputItem(barrelCapacityLabel, getString(R.string.hintLitre)).setName("pt"));// 每桶容量
        node.appendParam(new NumberInputItem(lossRateLabel, 0d).setName("c"));
        node.appendResult(new ValueItem(paintNeededLabel, getString(R.string.showLitre)).setName("a"));// 油漆用量
        node.appendResult(new ValueItem(barrelsNeededLabel, getString(R.string.showBarrels)).setName("tn"));// 桶数
        // With s=60, n=2, tc=12 and c=0 this gives 10 litres; c=20 raises it to 10/0.8 = 12.5.
        node.putExpress("a", "((s*n)/(tc))/(1-c/100)");
        // tn reads result a and rounds up: a=12.5 with pt=5 gives ceil(2.5) = 3 barrels.
        node.putExpress("tn", "ceil(a/pt)");
        node.setHasRecord(true);
        addNode(node);

    }
}
