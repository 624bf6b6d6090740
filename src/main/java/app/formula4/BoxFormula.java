/*
 * Defines two calculator nodes, a cube from one edge and a cuboid from length, width and height,
 * and each reports surface area, volume and space diagonal. Both nodes use the result names ar, v
 * and sl, each within its own node. They are appended to the inherited nodes list in
 * cube-then-cuboid order. The expressions use the symbols ×, √ and ^( ) instead of * as in the
 * metre-based files.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class BoxFormula extends FormulaBase {

    public static String edgeLengthLabel = "边长";
    public static String lengthLabel = "长";
    public static String widthLabel = "宽";
    public static String heightLabel = "高";
    public static String cubeSurfaceAreaLabel = "立方体表面积";
    public static String cubeVolumeLabel = "立方体体积";
    public static String cubeDiagonalLabel = "立方体对角线长";
    public static String cuboidSurfaceAreaLabel = "长方体表面积";
    public static String cuboidVolumeLabel = "长方体体积";
    public static String cuboidDiagonalLabel = "长方体对角线长";

    @Override
    public void build() {
        FormulaNode cubeNode = new FormulaNode();
        cubeNode.setTitle("正方体");
        cubeNode.imageid = R.mipmap.bk_cubecal;
        cubeNode.appendParam(new NumberInputItem(edgeLengthLabel).setName("s"));
        cubeNode.appendResult(new ValueItem(cubeSurfaceAreaLabel).setName("ar"));
        cubeNode.appendResult(new ValueItem(cubeVolumeLabel).setName("v"));
        cubeNode.appendResult(new ValueItem(cubeDiagonalLabel).setName("sl"));
        // For s=2 this gives ar=24, v=8 and sl=√12≈3.46.
        cubeNode.putExpress("ar", "s×s×6");
        cubeNode.putExpress("v", "s^(3)");
        cubeNode.putExpress("sl", "√(3×s^(2))");

        FormulaNode boxNode = new FormulaNode();
        boxNode.setTitle("长方体");
        boxNode.appendParam(new NumberInputItem(lengthLabel).setName("l"));
        boxNode.appendParam(new NumberInputItem(widthLabel).setName("w"));
        boxNode.appendParam(new NumberInputItem(heightLabel).setName("h"));
        boxNode.appendResult(new ValueItem(cuboidSurfaceAreaLabel).setName("ar"));
        boxNode.appendResult(new ValueItem(cuboidVolumeLabel).setName("v"));
        boxNode.appendResult(new ValueItem(cuboidDiagonalLabel).setName("sl"));
        // For l=3, w=4, h=12 this gives ar=2×(12+36+48)=192, v=144 and sl=√169=13.
        boxNode.putExpress("ar", "2×(l×w+l×h+w×h)");
        boxNode.putExpress("v", "l×w×h");
        boxNode.putExpress("sl", "√(l^(2)+w^(2)+h^(2))");

        cubeNode.setHasRecord(true);
        boxNode.setHasRecord(true);
        nodes.add(cubeNode);
        nodes.add(boxNode);
    }
}
