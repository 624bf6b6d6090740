/*
 * Builds one node that computes a hollow cylinder's volume from outer radius R, inner radius r and
 * height h. The node is added directly to nodes rather than through addNode.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class HollowCylinderFormula extends FormulaBase
{
    public static String outerRadiusLabel = "外圆半径R";
    public static String innerRadiusLabel = "内圆半径r";
    public static String heightLabel = "高h";
    public static String volumeLabel = "空心圆柱体积";
    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
		node.imageid = R.mipmap.img_kxyz;
        node.appendParam(new NumberInputItem(outerRadiusLabel).setName("R"));
        node.appendParam(new NumberInputItem(innerRadiusLabel).setName("r"));
        node.appendParam(new NumberInputItem(heightLabel).setName("h"));
        node.appendResult(new ValueItem(volumeLabel).setName("v"));
        // Volume is π·h·(R²−r²): R=2, r=1 and h=3 give 9π ≈ 28.27.
        node.putExpress("v", "π×h×(R×R-r×r)");
        node.setHasRecord(true);
        
        nodes.add(node);
    }
}
