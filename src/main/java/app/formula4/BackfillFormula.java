/*
 * Registers one backfill calculator. Three metre inputs give a base volume, and three further
 * volumes are fixed multiples of that base. buildFormulas fills a single FormulaNode with its
 * inputs, results and expressions, marks it for recording and passes it to addFormula; nothing is
 * evaluated here.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class BackfillFormula extends FormulaBase {


    public static String length = "长度";//长度
    public static String width = "宽度";//宽度
    public static String height = "高度";//高度
    public static String naturalVolume = "天然土体积";//天然土体积
    public static String looseVolume = "虚土方体积";//虚土方体积
    public static String compactedVolume = "松填土体积";//松填土体积
    public static String consolidatedVolume = "夯实后体积";//夯实后体积

    @Override
    public void buildFormulas() {
        FormulaNode byGrade = new FormulaNode();
        byGrade.imageid = R.mipmap.backfill;
        byGrade.appendParam(new NumberInputItem(length, this.getString(R.string.hintMeter)).setName("l"));
        byGrade.appendParam(new NumberInputItem(width, this.getString(R.string.hintMeter)).setName("w"));
        byGrade.appendParam(new NumberInputItem(height, this.getString(R.string.hintMeter)).setName("h"));

        byGrade.appendResult(new ValueItem(naturalVolume, this.getString(R.string.showCubicMeters)).setName("va"));
        byGrade.appendResult(new ValueItem(looseVolume, this.getString(R.string.showCubicMeters)).setName("vb"));
        byGrade.appendResult(new ValueItem(compactedVolume, this.getString(R.string.showCubicMeters)).setName("vc"));
        byGrade.appendResult(new ValueItem(consolidatedVolume, this.getString(R.string.showCubicMeters)).setName("vd"));

        // Only va reads the inputs. vb, vc and vd scale the result va, so renaming va means
        // editing all three expressions. Example: l=10, w=2, h=1.5 gives va=30, vb=39, vc=32.4 and
        // vd=26.1.
        byGrade.putExpress("va", "l*w*h");
        byGrade.putExpress("vb", "va*1.3");
        byGrade.putExpress("vc", "va*1.08");
        byGrade.putExpress("vd", "va*0.87");
        byGrade.setHasRecord(true);

        this.addFormula(byGrade);

    }
}
