/*
 * Registers a flooring quantity calculator that turns room size, a waste percentage and box data
 * into area, box count and run length. buildFormulas builds one FormulaNode and passes it to
 * addFormula.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class FlooringFormula extends FormulaBase {
    public static String length = "长度";//长度
    public static String width = "宽度";//宽度
    public static String consumptionRate = "消耗率(%)";//消耗率(%)
    public static String boardWidth = "板宽";//板宽
    public static String coverAreaPerBox = "每盒/箱覆盖面积";//每盒/箱覆盖面积
    public static String area = "面积";//面积
    public static String boxCount = "所需箱数";//所需箱数
    public static String meterCount = "延米数";//延米数

    @Override
    public void buildFormulas() {
        FormulaNode byRatio = new FormulaNode();
        byRatio.imageid = R.mipmap.tgflooring_1;
        byRatio.appendParam(new NumberInputItem(length, this.getString(R.string.hintMeter)).setName("l"));
        byRatio.appendParam(new NumberInputItem(width, this.getString(R.string.hintMeter)).setName("w"));
        // Unlike the other inputs, this one is given the number 10.0 rather than a hint string.
        byRatio.appendParam(new NumberInputItem(consumptionRate, 10.0).setName("c"));
        byRatio.appendParam(new NumberInputItem(boardWidth, this.getString(R.string.hintMeter)).setName("bw"));
        byRatio.appendParam(new NumberInputItem(coverAreaPerBox, this.getString(R.string.hintSquare)).setName("ps"));

        byRatio.appendResult(new ValueItem(area, this.getString(R.string.showSquare)).setName("s"));
        byRatio.appendResult(new ValueItem(boxCount, this.getString(R.string.showNumber)).setName("b"));
        byRatio.appendResult(new ValueItem(meterCount, this.getString(R.string.showMeter)).setName("y"));
        // Dividing by 1-c/100 grosses the floor area up for waste, and c=100 leaves a zero
        // denominator. Example: l=5, w=4, c=10 gives s=20/0.9≈22.22.
        byRatio.putExpress("s", "l*w/(1-c/100)");
        // ceil rounds up to whole boxes, so with ps=2 the value 22.22/2=11.11 becomes b=12.
        byRatio.putExpress("b", "ceil(s/ps)");
        // ps/bw is the board length held in one box. With bw=0.2 the example gives y=12×10=120.
        byRatio.putExpress("y", "b*(ps/bw)");
        byRatio.setHasRecord(true);

        this.addFormula(byRatio);
    }
}
