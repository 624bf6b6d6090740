/*
 * Builds one node for a cylinder from radius and height, giving side area, total area and volume.
 * The total-area expression adds the two end discs to the side-area result s instead of
 * recomputing it.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class CylinderFormula extends FormulaBase {
    public static String radiusLabel = "半径";
    public static String heightLabel = "高度";
    public static String cylinderSideAreaLabel = "圆柱体侧面积";
    public static String cylinderTotalAreaLabel = "圆柱体总面积";
    public static String cylinderVolumeLabel = "圆柱体体积";

    @Override
    public void build() {
        FormulaNode cylinderNode = new FormulaNode();
        cylinderNode.imageid = R.mipmap.bk_cylinder;
        cylinderNode.appendParam(new NumberInputItem(radiusLabel).setName("r"));
        cylinderNode.appendParam(new NumberInputItem(heightLabel).setName("h"));
        cylinderNode.appendResult(new ValueItem(cylinderSideAreaLabel).setName("s"));
        cylinderNode.appendResult(new ValueItem(cylinderTotalAreaLabel).setName("ts"));
        cylinderNode.appendResult(new ValueItem(cylinderVolumeLabel).setName("v"));
        // For r=1 and h=2 the results are s=4π≈12.57, ts=4π+2π=6π≈18.85 and v=2π≈6.28.
        cylinderNode.putExpress("s", "2×π×r×h");//侧面积
        cylinderNode.putExpress("ts", "s+2×π×r×r");//总面积
        cylinderNode.putExpress("v", "π×r×r×h");//体积
        cylinderNode.setHasRecord(true);
        nodes.add(cylinderNode);
    }
}
