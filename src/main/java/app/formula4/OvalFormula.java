/*
 * Builds one ellipse node that takes semi-axes a and b and produces the area, an approximate
 * perimeter and the focal distance, each from an expression string.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

//椭圆公式
public class OvalFormula extends FormulaBase
{
    public static String shortRadiusLabel = "短半轴b";
    public static String longRadiusLabel = "长半轴a";
    public static String ellipseAreaLabel = "椭圆面积";
    public static String ellipsePerimeterLabel = "椭圆周长";
    public static String focalDistanceLabel = "椭圆焦距";

    @Override
    public void build() {
        FormulaNode ellipse = new FormulaNode();
        ellipse.imageid = R.mipmap.bk_tuoyuan;
        ellipse.appendParam(new NumberInputItem(shortRadiusLabel).setName("sb"));
        ellipse.appendParam(new NumberInputItem(longRadiusLabel).setName("sa"));
        ellipse.appendResult(new ValueItem(ellipseAreaLabel).setName("ar"));
        
        ellipse.appendResult(new ValueItem(ellipsePerimeterLabel).setName("p"));
        ellipse.appendResult(new ValueItem(focalDistanceLabel).setName("c"));

        ellipse.putExpress("ar", "sa×sb×π");
        // The perimeter is approximated as 2π times the shorter semi-axis plus four times the axis
        // difference: sa=5 and sb=3 give 6π+8 ≈ 26.85.
        ellipse.putExpress("p", "2×π×min(sa,sb)+4×abs(sa-sb)");
        // abs lets either axis be the longer one; sa=5 and sb=3 give 2·√16 = 8.
        ellipse.putExpress("c", "√(abs((sa)^(2)-(sb)^(2)))×2");
        ellipse.setHasRecord(true);

        nodes.add(ellipse);
    }
}
