/*
 * Registers a calculator for a trench body plus one sloped wedge, returning a single volume.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class TrenchSlopeFormula extends FormulaBase {

    public static String length = "长度";//长度
    public static String width = "宽度";//宽度
    public static String height = "高度";//高度
    public static String slopeGrade = "坡度";//坡度
    public static String volume = "边坡体积";//边坡体积

    @Override
    public void buildFormulas() {
        FormulaNode byGrade = new FormulaNode();
        byGrade.imageid = R.mipmap.backfillslope;


        byGrade.appendParam(new NumberInputItem(length, this.getString(R.string.hintMeter)).setName("l"));
        byGrade.appendParam(new NumberInputItem(width, this.getString(R.string.hintMeter)).setName("w"));
        byGrade.appendParam(new NumberInputItem(height, this.getString(R.string.hintMeter)).setName("h"));
        byGrade.appendParam(new NumberInputItem(slopeGrade, this.getString(R.string.hintGrade)).setName("a"));

        byGrade.appendResult(new ValueItem(volume, this.getString(R.string.showCubicMeters)).setName("v"));

        // l*w*h is the rectangular part. h/tan(a) is the horizontal run of the slope, and
        // h×run/2×l is the triangular wedge along the length. tan(a)=0 divides by zero. Example:
        // with tan(a)=1, l=10, w=1, h=2 the volume is 20+20=40.
        byGrade.putExpress("v", "l*w*h+h*(h/tan(a))*l/2");

        byGrade.setHasRecord(true);
        this.addFormula(byGrade);
    }
}
