/*
 * Builds one sphere node that takes diameter d and produces surface area tar and volume v, both
 * from the radius d/2. It then marks the node for records and adds it to the inherited node list.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class SphereFormula extends FormulaBase {
    public static String diameter="直径";
    public static String surfaceArea="球体表面积";
    public static String volume="球体体积";
    //球体
    @Override
    public void setup() {
        FormulaNode node = new FormulaNode();
        node.imageid=R.mipmap.bk_sphere;
        //球体积/表面积
        {
            NumberInputItem d = new NumberInputItem(diameter);
            node.appendParam(d.setName("d"));//直径

            ValueItem r = new ValueItem(surfaceArea);
            node.appendResult(r.setName("tar"));//球体表面积

            ValueItem v = new ValueItem(volume);
            node.appendResult(v.setName("v"));//球体积

            // With d=2 the radius is 1, so tar is 4π (about 12.57) and v is 4π/3 (about 4.19).
            node.putExpress("tar", "4×π×(d/2)^(2)");
            node.putExpress("v", "4×π×(d/2)^(3)/3");
        }
        node.setHasRecord(true);
        this.nodes.add(node);
    }
}
