/*
 * Registers three regular-polygon calculators. Each starts from a different known length (side,
 * circumradius or inradius) together with the side count n. Every node derives the central angle
 * a=360/n, reaches the circumradius R, and then uses the same expressions for area, side,
 * perimeter and interior angle. Because the result names are shared, the three variants give
 * matching outputs. All three nodes are marked for recording and added to the inherited items
 * list.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class RegularPolygonFormula extends FormulaBase {
    //正多边形外径R
    public static String circumradius = "正多边形外径R";
    //正多边形内径r
    public static String inradius = "正多边形内径r";
    //正多边形边长l
    public static String sideLength = "正多边形边长l";
    //正多边形中心角a
    public static String centralAngle = "正多边形中心角a";
    //正多边形内角b
    public static String interiorAngle = "正多边形内角b";
    //正多边形面积
    public static String area = "正多边形面积";
    //边数
    public static String sideCount = "边数";
    //正多边形周长
    public static String perimeter = "正多边形周长";

    @Override
    public void buildFormulas() {
        FormulaNode byLaterLen = new FormulaNode();
        byLaterLen.imageid = R.mipmap.bk_lotside;
        // The \n in the title splits it over two lines.
        byLaterLen.setTitle("已知\n边长和边数");
        byLaterLen.appendParam(new NumberInputItem(sideLength).setName("sl"));
        byLaterLen.appendParam(new NumberInputItem(sideCount).setName("n"));
        byLaterLen.appendResult(new ValueItem(area).setName("ar"));
        byLaterLen.appendResult(new ValueItem(perimeter).setName("p"));
        byLaterLen.appendResult(new CheckBoxItem(centralAngle, false).setName("a"));
        byLaterLen.appendResult(new CheckBoxItem(interiorAngle, false).setName("ia"));
        byLaterLen.appendResult(new ValueItem(circumradius).setName("R"));
        byLaterLen.appendResult(new ValueItem(inradius).setName("r"));
        // a is in degrees, since 360/n is a full turn divided by n.
        byLaterLen.putExpress("a", "360/n");
        // Half a side over the sine of half the central angle gives R. For a hexagon with sl=1,
        // a=60 and R=1/(2×sin 30)=1.
        byLaterLen.putExpress("R", "sl/(2×sin(a/2))");
        // The polygon is n triangles, each with two radii enclosing angle a and area R²×sin(a)/2.
        // The hexagon gives about 2.598.
        byLaterLen.putExpress("ar", "R^(2)×sin(a)×n/2");
        byLaterLen.putExpress("p", "sl×n");
        // The interior angle (n−2)×180/n simplifies to 180−a, which is 120 for the hexagon.
        byLaterLen.putExpress("ia", "180-a");
        // The inradius is R projected onto the apothem, cos 30 × 1 ≈ 0.866 for the hexagon.
        byLaterLen.putExpress("r", "cos(a/2)×R");

        FormulaNode byRSide = new FormulaNode();
        byRSide.setTitle("已知\n外径和边数");
        byRSide.appendParam(new NumberInputItem(circumradius).setName("R"));
        byRSide.appendParam(new NumberInputItem(sideCount).setName("n"));
        byRSide.appendResult(new ValueItem(area).setName("ar"));
        byRSide.appendResult(new CheckBoxItem(centralAngle, false).setName("a"));
        byRSide.appendResult(new ValueItem(sideLength).setName("sl"));
        byRSide.appendResult(new ValueItem(perimeter).setName("p"));
        byRSide.appendResult(new CheckBoxItem(interiorAngle, false).setName("ia"));
        byRSide.appendResult(new ValueItem(inradius).setName("r"));

        // Same chain as the first node, but R is given directly, so sl is derived instead of R.
        byRSide.putExpress("a", "360/n");
        byRSide.putExpress("ar", "R^(2)×sin(a)×n/2");
        byRSide.putExpress("sl", "2×R×sin(a/2)");
        byRSide.putExpress("p", "sl×n");
        byRSide.putExpress("ia", "180-a");
        byRSide.putExpress("r", "cos(a/2)×R");

        FormulaNode byRrSide = new FormulaNode();
        byRrSide.setTitle("已知\n内径和边数");
        byRrSide.appendParam(new NumberInputItem(inradius).setName("r"));
        byRrSide.appendParam(new NumberInputItem(sideCount).setName("n"));
        byRrSide.appendResult(new ValueItem(area).setName("ar"));
        byRrSide.appendResult(new CheckBoxItem(centralAngle, false).setName("a"));
        byRrSide.appendResult(new ValueItem(sideLength).setName("sl"));
        byRrSide.appendResult(new ValueItem(perimeter).setName("p"));
        byRrSide.appendResult(new CheckBoxItem(interiorAngle, false).setName("ia"));
        byRrSide.appendResult(new ValueItem(circumradius).setName("R"));

        byRrSide.putExpress("a", "360/n");
        // Here r is the input, so R comes from r/cos(a/2) and no r result is declared. The rest of
        // the chain matches the other nodes.
        byRrSide.putExpress("R", "r/cos(a/2)");
        byRrSide.putExpress("ar", "R^(2)×sin(a)×n/2");
        byRrSide.putExpress("sl", "2×R×sin(a/2)");
        byRrSide.putExpress("p", "sl×n");
        byRrSide.putExpress("ia", "180-a");

        byLaterLen.setHasRecord(true);
        byRSide.setHasRecord(true);
        byRrSide.setHasRecord(true);

        // Insertion order sets the order in which the three variants sit in items.
        items.add(byLaterLen);
        items.add(byRSide);
        items.add(byRrSide);
    }
}
