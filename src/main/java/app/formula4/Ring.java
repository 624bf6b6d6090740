/*
 * Builds two sections: an annular sector from outer radius R, width b and angle a in degrees, and
 * an elliptical ring from outer and inner axes. The ellipse formulas treat e, g, f and h as
 * semi-axis lengths, because π×e×g is the area and a circle with e = g gives a perimeter of 2πe.
 * p, q, x, u, v and w are intermediate expressions that are not shown as results.
 */
package app.formula4;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

public class Ring extends FormulaBase {
    public static String outerRadius = "外圆半径R";
    public static String ringArea= "圆环面积";
    public static String ringWidth= "内外环间距b";
    public static String ringAngle= "圆环角度a";
    public static String ringPerimeter= "圆环周长c";
    public static String outerArcLength= "圆环外弧长L";
    public static String innerArcLength= "圆环内弧长l";
    public static String outerEllipseMinor= "外椭圆短径B";
    public static String innerEllipseMinor= "内椭圆短径b";
    public static String outerEllipseMajor= "外椭圆长径A";
    public static String innerEllipseMajor= "内椭圆长径a";
    public static String outerEllipseArea= "外椭圆面积S";
    public static String innerEllipseArea= "内椭圆面积s";
    public static String shadowArea= "阴影面积d";
    public static String outerEllipsePerimeter= "外椭圆周长C";
    public static String innerEllipsePerimeter= "内椭圆周长c";
    public static String middleEllipsePerimeter= "中间椭圆周长cd";
    @Override
    public void buildSections() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_ring;
        node.setTitle("圆环计算");
        // The inner radius is R − b, and a/360 scales full circles down to the sector. For R = 10,
        // b = 2, a = 90: s = π/4×(100 − 64) = 9π ≈ 28.27, m = 5π ≈ 15.71, n = 4π ≈ 12.57, and c =
        // 9π + 4 ≈ 32.27.
        node.appendParam(new NumberInputItem(outerRadius).setName("R"))
            .appendParam(new NumberInputItem(ringWidth).setName("b"))
            .appendParam(new CheckBoxItem(ringAngle,true).setName("a"))
            .appendResult(new ValueItem(ringArea).setName("s"))
            .appendResult(new ValueItem(ringPerimeter).setName("c"))
            .appendResult(new ValueItem(outerArcLength).setName("m"))
            .appendResult(new ValueItem(innerArcLength).setName("n"))

            .putExpress("s", "π×a/360×(R×R-(R-b)×(R-b))")
            .putExpress("c", "a/360×2×π×R+a/360×2×π×(R-b)+2×b")
            .putExpress("m", "a/360×2×π×R")
            .putExpress("n","a/360×2×π×(R-b)")
        ;
        node.setHasRecord(true);


        FormulaNode node2 = new FormulaNode();
        node2.imageid = R.mipmap.bk_tuocircle;
        node2.setTitle("椭圆环计算");
        // The outer, inner and middle perimeters share one approximation form with the constant p
        // and a ninth-power ratio term. When the axes are equal, that term is 0 and the result is
        // √(4e²π²) = 2πe. u and v are the midpoints between the outer and inner axes; for example,
        // e = 10 and f = 6 give u = 2 + 6 = 8.
        node2.appendParam(new NumberInputItem(outerEllipseMajor).setName("e"))
            .appendParam(new NumberInputItem(outerEllipseMinor).setName("g"))
            .appendParam(new NumberInputItem(innerEllipseMajor).setName("f"))
            .appendParam(new NumberInputItem(innerEllipseMinor).setName("h"))
            .appendResult(new ValueItem(outerEllipseArea).setName("i"))
            .appendResult(new ValueItem(innerEllipseArea).setName("j"))
            .appendResult(new ValueItem(shadowArea).setName("k"))
            .appendResult(new ValueItem(outerEllipsePerimeter).setName("l"))
            .appendResult(new ValueItem(innerEllipsePerimeter).setName("o"))
            .appendResult(new ValueItem(middleEllipsePerimeter).setName("t"))

            .putExpress("i", "π×e×g")
            .putExpress("j", "π×f×h")
            .putExpress("k","i-j")
            .putExpress("p","4/√(15)-1")
            .putExpress("q","((e-g)/e)^9")
            .putExpress("l","(√(4*e*g*π^2+15*(e-g)^2))*(1+p*q)")
            .putExpress("x","((f-h)/f)^9")
            .putExpress("o","(√(4*f*h*π^2+15*(f-h)^2))*(1+p*x)")
            .putExpress("u","(e-f)/2+f")
            .putExpress("v","(g-h)/2+h")
            .putExpress("w","((u-v)/u)^9")
            .putExpress("t","(√(4*u*v*π^2+15*(u-v)^2))*(1+p*w)")
        ;



        node2.setHasRecord(true);
        sections.add(node);
        sections.add(node2);
    }
}
