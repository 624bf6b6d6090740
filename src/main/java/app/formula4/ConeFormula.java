/*
 * Builds one node for a right cone from radius and height, returning slant height, curved area,
 * total surface area and volume. Later expressions reuse earlier result names, so c depends on sl
 * and s depends on c.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class ConeFormula extends FormulaBase {

    public static String radiusLabel = "半径";
    public static String heightLabel = "高度";
    public static String slantHeightLabel = "圆锥体斜面高";
    public static String curvedAreaLabel = "圆锥体曲面面积";
    public static String surfaceAreaLabel = "圆锥体表面积";
    public static String volumeLabel = "圆锥体体积";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_conecal;
        node.appendParam(new NumberInputItem(radiusLabel).setName("r"));
        node.appendParam(new NumberInputItem(heightLabel).setName("h"));
        node.appendResult(new ValueItem(slantHeightLabel).setName("sl"));
        node.appendResult(new ValueItem(curvedAreaLabel).setName("c"));
        node.appendResult(new ValueItem(surfaceAreaLabel).setName("s"));
        node.appendResult(new ValueItem(volumeLabel).setName("v"));
        // For r=3 and h=4 the results are sl=5, c=15π, s=9π+15π=24π≈75.4 and v=12π≈37.7.
        node.putExpress("sl", "√(h^(2)+r^(2))");//斜面高
        node.putExpress("c", "π×r×sl");//曲面面积
        node.putExpress("s", "π×r×r+c");//表面积
        node.putExpress("v", "π×r×r×h/3");//圆锥体体积
        node.setHasRecord(true);
        nodes.add(node);
    }
}
