/*
 * Builds one node that computes a triangular-pyramid volume v from base area s and height h, then
 * marks it for records and adds it to the inherited node list.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class ConeVolumeFormula extends FormulaBase {
    //锥体

    @Override
    public void setup() {
        FormulaNode node = new FormulaNode();
        node.imageid=R.mipmap.bk_three;

        //三角锥体积
        {
            node.appendParam(new NumberInputItem("底面积s").setName("s"));
            node.appendParam(new NumberInputItem("底高h").setName("h"));
            node.appendResult(new ValueItem("三角锥体积").setName("v"));


            // A base area of 6 and a height of 5 give 6×5/3 = 10.
            node.putExpress("v", "s×h/3");
        }
        node.setHasRecord(true);
        this.nodes.add(node);
    }
}
