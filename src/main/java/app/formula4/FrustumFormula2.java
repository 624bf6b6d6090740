/*
 * Builds one node for a circular frustum from top radius r, bottom radius R and height h,
 * producing slant length, lateral area, total surface area and volume. The expressions are
 * registered in a different order from the result rows: sar refers to sl, and ar refers to sar.
 * Because r and R are separate inputs, the case of each name matters in every expression.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class FrustumFormula2 extends FormulaBase {

    public static String topRadiusLabel = "圆台上圆半径r";
    public static String bottomRadiusLabel = "圆台下圆半径R";
    public static String heightLabel = "圆台高h";
    public static String slantLabel = "圆台母线L";
    public static String volumeLabel = "圆台体积";
    public static String lateralAreaLabel = "圆台侧面积";
    public static String surfaceAreaLabel = "圆台表面积";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_yuantai;
        node.appendParam(new NumberInputItem(topRadiusLabel).setName("r"));
        node.appendParam(new NumberInputItem(bottomRadiusLabel).setName("R"));
        node.appendParam(new NumberInputItem(heightLabel).setName("h"));
        node.appendResult(new ValueItem(slantLabel).setName("sl"));
        node.appendResult(new ValueItem(lateralAreaLabel).setName("sar"));
        node.appendResult(new ValueItem(surfaceAreaLabel).setName("ar"));
        node.appendResult(new ValueItem(volumeLabel).setName("v"));
        // For r=1, R=4, h=4 the results are v=(16+1+4)×π×4/3=28π≈87.96, sl=√(9+16)=5, sar=25π and
        // ar=25π+17π=42π≈131.9.
        node.putExpress("v", "(R^(2)+r^(2)+R×r)×π×h/3");
        node.putExpress("sl", "√((R-r)^(2)+h^(2))");
        node.putExpress("sar", "π×sl×(R+r)");
        node.putExpress("ar", "sar+(R×R+r×r)×π");
        node.setHasRecord(true);
        nodes.add(node);
    }
}
