/*
 * Defines two calculator nodes for the area of an arbitrary quadrilateral. One works from diagonal
 * AB and the heights h1 and h2 from D and C onto it. The other works from diagonals AB and CD and
 * the angle between them. Both nodes reuse the names sa and ar, each within its own node, and each
 * title contains a newline that splits it over two lines.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class QuadrilateralFormula extends FormulaBase {

    public static String diagonalABLabel = "对角线AB";
    public static String diagonalCDLabel = "对角线CD";
    public static String heightFromDLabel = "D点到AB上的高h1";
    public static String heightFromCLabel = "C点到AB上的高h2";
    public static String diagonalAngleLabel = "对角线夹角";
    public static String quadrilateralAreaLabel = "任意四边形面积";

    @Override
    public void build() {
        FormulaNode heightNode = new FormulaNode();
        heightNode.imageid = R.mipmap.bk_irrect;
        heightNode.setTitle("已知\n对角线和高");
        heightNode.appendParam(new NumberInputItem(diagonalABLabel).setName("sa"));
        heightNode.appendParam(new NumberInputItem(heightFromDLabel).setName("ha"));
        heightNode.appendParam(new NumberInputItem(heightFromCLabel).setName("hb"));
        heightNode.appendResult(new ValueItem(quadrilateralAreaLabel).setName("ar"));
        // Splits the shape along AB into two triangles with heights ha and hb. With sa=10, ha=3,
        // hb=5 this gives 10×8/2=40.
        heightNode.putExpress("ar", "sa×(ha+hb)/2");

        FormulaNode angleNode = new FormulaNode();
        angleNode.setTitle("已知\n对角线和夹角");
        angleNode.appendParam(new NumberInputItem(diagonalABLabel).setName("sa"));
        angleNode.appendParam(new NumberInputItem(diagonalCDLabel).setName("sb"));
        // The angle a comes from a CheckBoxItem instead of a number input, and its value goes
        // straight into sin(a).
        angleNode.appendParam(new CheckBoxItem(diagonalAngleLabel, true, 2).setName("a"));
        angleNode.appendResult(new ValueItem(quadrilateralAreaLabel).setName("ar"));
        // When sin(a)=1, sa=6 and sb=8 give 6×8×1/2=24.
        angleNode.putExpress("ar", "sa×sb×sin(a)/2");

        heightNode.setHasRecord(true);
        angleNode.setHasRecord(true);
        nodes.add(heightNode);
        nodes.add(angleNode);
    }


}
