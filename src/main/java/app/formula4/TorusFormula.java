/*
 * Builds one node that computes a torus volume from the ring radius R and the tube radius r as
 * 2×π×π×R×r×r.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class TorusFormula extends FormulaBase {

    public static String ringRadius = "圆环体半径R";
    public static String ringTubeRadius = "圆环体截面半径r";
    public static String ringVolume = "圆环体体积V";

    @Override
    public void build() {
        FormulaNode createNode = new FormulaNode();
        createNode.imageid = R.mipmap.bk_yuanhuanti;
        createNode.appendParam(new NumberInputItem(ringRadius).setName("R"));
        createNode.appendParam(new NumberInputItem(ringTubeRadius).setName("r"));
        createNode.appendResult(new ValueItem(ringVolume).setName("v"));
        // R and r are separate inputs, so swapping them changes the result: R=2, r=1 gives
        // 4π²≈39.48, while R=1, r=2 gives 8π²≈78.96.
        createNode.putExpress("v", "2×π×π×R×r×r");
        createNode.setHasRecord(true);
        nodes.add(createNode);
    }
}
