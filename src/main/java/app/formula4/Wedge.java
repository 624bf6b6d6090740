/*
 * Builds one section that computes a wedge volume from a, b, c and h as v = (2a + c)×b×h/6.
 */
package app.formula4;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

public class Wedge extends FormulaBase {


    @Override
    public void buildSections() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_xieti;
        // For a = 4, b = 3, c = 2, h = 6: v = (8 + 2)×3×6/6 = 30.
        node.appendParam(new NumberInputItem( "a"))
            .appendParam(new NumberInputItem( "b"))
            .appendParam(new NumberInputItem( "c"))
            .appendParam(new NumberInputItem( "h"))
            .appendResult(new ValueItem("楔体体积").setName("v"))
            .putExpress("v", "(2*a+c)*b*h/6")
        ;
        node.setHasRecord(true);
        sections.add(node);
    }
}
