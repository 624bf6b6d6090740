/*
 * Builds one barrel-volume formula from inputs D, d and H. The expression text is registered under
 * the single result V, and the node is marked for records and added to the inherited node list.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class BarrelFormula extends FormulaBase {
    public static String outerDiameter = "桶腹直径D";
    public static String bottomDiameter = "桶底直径d";
    public static String height="桶高H";
    public static String bodyVolume = "桶状体体积V";
    @Override
    public void setup() {
        FormulaNode node = new FormulaNode();
        node.imageid=R.mipmap.bk_tongzhuangti;
        {
            node.appendParam(new NumberInputItem(outerDiameter).setName("D"));
            node.appendParam(new NumberInputItem(bottomDiameter).setName("d"));
            node.appendParam(new NumberInputItem(height).setName("H"));
            // With D=2, d=1 and H=3, the expression below gives π×3×(2×4+1)/12 = 2.25π, about
            // 7.07.
            node.appendResult(new ValueItem(bodyVolume).setName("V"));

            //桶状体体积V
            node.putExpress("V", "π×H×(2×D^(2)+d^(2))/12");
        }
        node.setHasRecord(true);
        this.nodes.add(node);
    }
}
