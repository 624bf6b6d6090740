/*
 * Sets up one calculation for the earth volume of a rectangular pit with sloped sides. It takes
 * length L, width W, work width C, depth H and slope K, and produces V in cubic meters.
 * buildFormulas fills one FormulaNode and passes it to addFormula.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

/**
 * 挖方公式
 */

public class RectPitFormula extends FormulaBase {
    public static String baseLength ="基础长度";
    public static String baseWidth = "基础宽度";
    public static String workFaceWidth ="工作面宽度";
    public static String pitDepth ="挖坑深度";
    public static String slopeCoefficient = "放坡系数";
    public static String excavationVolume = "挖土方体积";
    @Override
    public void buildFormulas() {
        FormulaNode formula;
        formula = new FormulaNode();
        formula.imageid = R.mipmap.tufangfangxing1;
        formula.appendParam(new NumberInputItem(baseLength,"单位:米").setName("L"));
        formula.appendParam(new NumberInputItem(baseWidth,"单位:米").setName("W"));
        formula.appendParam(new NumberInputItem(workFaceWidth,"单位:米").setName("C"));
        // An unnamed ImageItem with an empty caption sits in the input list between C and H. No
        // expression reads it, so it only places a second picture in the input order.
        formula.appendParam(new ImageItem("",R.mipmap.tufangfangxing));
        formula.appendParam(new NumberInputItem(pitDepth,"单位:米").setName("H"));
        formula.appendParam(new NumberInputItem(slopeCoefficient).setName("K"));
        formula.appendResult(new ValueItem(excavationVolume,getString(R.string.showCubicMeters)).setName("V"));
        // Each side is widened by 2C and then by K*H. The prism term is followed by K²H³/3 for the
        // slope corners. For example, L=2, W=1, C=0.3, H=2 and K=0.5 give 3.6×2.6×2+0.25×8/3 ≈
        // 19.39.
        formula.putExpress("V","(L+2*C+K*H)*(W+2*C+K*H)*H+K*K*H*H*H/3");
        formula.setHasRecord(true);
        addFormula(formula);
    }
}
