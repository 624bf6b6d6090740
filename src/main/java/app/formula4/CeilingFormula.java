/*
 * Builds one ceiling node that takes panel length and width in meters. From these it derives both
 * the room area and the running length of corner line, and keeps the results for records.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class CeilingFormula extends FormulaBase
{
    public static String ceilingLengthLabel = "顶板长度";
    public static String ceilingWidthLabel = "顶板宽度";
    public static String roomAreaLabel = "室内面积";
    public static String wallLineLabel = "墙角线延米";

    @Override
    public void build() {
        FormulaNode ceiling = new FormulaNode();
        ceiling.imageid = R.mipmap.ceiling_1;

        ceiling.appendParam(new NumberInputItem(ceilingLengthLabel, getString(R.string.hintMeter)).setName("l"));
        ceiling.appendParam(new NumberInputItem(ceilingWidthLabel, getString(R.string.hintMeter)).setName("w"));
        ceiling.appendResult(new ValueItem(roomAreaLabel, getString(R.string.showSquare)).setName("s"));
        ceiling.appendResult(new ValueItem(wallLineLabel, getString(R.string.showMeter)).setName("y"));

        ceiling.putExpress("s", "l*w");       
		// The corner-line length is twice the sum of the sides: l=5 and w=4 give s=20 and y=18.
		ceiling.putExpress("y", "(l+w)*2");
        ceiling.setHasRecord(true);

        addNode(ceiling);
    }
}
