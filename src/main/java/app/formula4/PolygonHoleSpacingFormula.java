/*
 * Builds a node that takes a hole centre distance d and a hole count N and emits a repeated result
 * row through a LoopConfig. The class also implements the panel checker, so check can read N from
 * the cell store and rewrite the loop's ceiling expression on the shared loopConfig field.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.widget.LoopConfig;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.util.NumberFormatter;
import app.formula3.FormulaBase;

public class PolygonHoleSpacingFormula extends FormulaBase implements BasePanel.Checker {
    public static final String holeCountLabel = "孔数量n";
    public static final String holeCenterDistanceLabel = "孔中心距d";

    /**
     * This is kept as a field because check must reach the same LoopConfig built here. If check
     * runs before build, loopConfig is still null.
     */
    public LoopConfig loopConfig;

    @Override
    public void build() {
        FormulaNode fn = new FormulaNode();
        fn.imageid = R.mipmap.bk_kongju;
        fn.appendParam(new NumberInputItem(holeCenterDistanceLabel).setName("d"));
        fn.appendParam(new NumberInputItem(holeCountLabel).setName("N"));
        // The arguments include the loop variable α, the per-row expression d*sin(α/2) and the row
        // name pattern L%d. The third argument is the same floor(180/(360/N)) that check replaces,
        // so it holds only until check runs.
        loopConfig = new LoopConfig("", "1", "floor(180/(360/N))", "360/N", "α",
                "d*sin(α/2)", "L%d");
        fn.appendResult(loopConfig.setName("L"));
        addNode(fn);
    }

    @Override
    public boolean check(CellStore store) {
        // Reads N under the param name "N" given in build. A null means no number is available, so
        // check reports an error and returns without changing loopConfig.
        Double N = store.getNumber("N");
        if (N == null) {
            showError();
            return false;
        }
        // The ceiling drops by one when this quotient is a whole number. N=6 gives 180/60=3 and a
        // ceiling of 2, while N=7 gives 3.5 and a ceiling of 3.
        if (NumberFormatter.isInteger(180.0 / (360.0 / N))) {
            loopConfig.setCeilExpression("floor(180/(360/N))-1");
        } else {
            loopConfig.setCeilExpression("floor(180/(360/N))");
        }
        return true;
    }
}
