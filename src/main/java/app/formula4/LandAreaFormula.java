/*
 * Builds three land-area nodes, for a rectangle, a triangle and a trapezoid. Each takes inputs
 * labelled in metres and produces a result s labelled in 亩. Every expression multiplies an area in
 * square metres by 0.0015, and the triangle and trapezoid expressions also halve it. The names l
 * and h recur across nodes, but each node keeps its own set. All three nodes are marked for
 * records and added in the order built. Only the rectangle node is given an image.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class LandAreaFormula extends FormulaBase {

    public static String length="长";
    public static String width="宽";

    public static String baseLength="底";
    public static String topBase="上底";
    public static String bottomBase="下底";
    public static String height="高";

    public static String rectangleLandCount = "矩形地亩数";//矩形地亩数
    public static String triangleLandCount = "三角形地亩数";//三角形地亩数
    public static String trapezoidLandCount = "梯形地亩数";//梯形地亩数

    @Override
    public void setup() {
        //矩形
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.img_field;
        node.setTitle(rectangleLandCount);
        {
            node.appendParam(new NumberInputItem(length,"单位:米").setName("l"));
            node.appendParam(new NumberInputItem(width,"单位:米").setName("h"));
            node.appendResult(new ValueItem(rectangleLandCount,"(亩)").setName("s"));
            // A 100 by 20 plot gives 2000×0.0015 = 3.
            node.putExpress("s", "l×h×0.0015");
        }

        //三角形
        FormulaNode node2 = new FormulaNode();
        node2.setTitle(triangleLandCount);
        {
            node2.appendParam(new NumberInputItem(baseLength,"单位:米").setName("l"));
            node2.appendParam(new NumberInputItem(height,"单位:米").setName("h"));
            node2.appendResult(new ValueItem(triangleLandCount,"(亩)").setName("s"));
            // A base of 100 and a height of 20 give 2000×0.0015/2 = 1.5.
            node2.putExpress("s", "l×h×0.0015/2");
        }

        //梯形
        FormulaNode node3 = new FormulaNode();
        node3.setTitle(trapezoidLandCount);
        {
            node3.appendParam(new NumberInputItem(topBase,"单位:米").setName("m"));
            node3.appendParam(new NumberInputItem(bottomBase,"单位:米").setName("l"));
            node3.appendParam(new NumberInputItem(height,"单位:米").setName("h"));
            node3.appendResult(new ValueItem(trapezoidLandCount,"(亩)").setName("s"));
            // Bases of 40 and 60 with a height of 20 give 100×20×0.0015/2 = 1.5.
            node3.putExpress("s", "(m+l)×h×0.0015/2");
        }

        node.setHasRecord(true);
        node2.setHasRecord(true);
        node3.setHasRecord(true);
        this.nodes.add(node);
        this.nodes.add(node2);
        this.nodes.add(node3);
    }
}
