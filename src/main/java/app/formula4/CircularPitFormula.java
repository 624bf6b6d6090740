/*
 * Sets up one calculation for digging a round pit with sloped sides. Four numeric inputs, named r,
 * h, K and c, feed two results: the top radius R and the volume v, each shown with a unit string
 * read from resources. buildFormulas fills one FormulaNode with its inputs, results and
 * expressions, then passes it to addFormula. The static strings are the captions shown beside each
 * field.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

/**
 * 圆形基坑挖方公式
 */

public class CircularPitFormula extends FormulaBase {
    public static  String pitBottomRadius= "坑底半径";
    public static  String pitDepth= "挖坑深度";
    public static  String slopeCoefficient= "放坡系数";
    public static  String workWidth = "工作面宽度";
    public static  String pitTopRadius= "坑顶半径";
    public static  String excavationVolume = "挖土方体积";
    @Override
    public void buildFormulas() {
        FormulaNode formula;
        formula = new FormulaNode();
        formula.imageid = R.mipmap.tufangyuanxing;
        formula.appendParam(new NumberInputItem(pitBottomRadius,"单位:米").setName("r"));
        formula.appendParam(new NumberInputItem(pitDepth,"单位:米").setName("h"));
        formula.appendParam(new NumberInputItem(slopeCoefficient).setName("K"));
        formula.appendParam(new NumberInputItem(workWidth,"单位:米").setName("c"));
        formula.appendResult(new ValueItem(pitTopRadius,getString(R.string.showMeter)).setName("R"));
        formula.appendResult(new ValueItem(excavationVolume,getString(R.string.showCubicMeters)).setName("v"));
        // The top radius is the bottom radius plus the slope run h*K plus the work width c. For
        // example, r=2, h=3, K=0.5 and c=0.3 give R=2+1.5+0.3=3.8.
        formula.putExpress("R","r+h*K+c");
        // This is the volume of a cone frustum, πh(R1²+R2²+R1·R2)/3, with lower radius r+c and
        // upper radius r+c+K*h. It rebuilds that upper radius from the inputs instead of reading
        // R.
        formula.putExpress("v","π*h*((r+c)^2+(r+c+K*h)^2+(r+c)*(r+c+K*h))/3");
        formula.setHasRecord(true);
        addFormula(formula);
    }
}
