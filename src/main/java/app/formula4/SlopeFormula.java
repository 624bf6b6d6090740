/*
 * Builds three nodes that find a slope's slant edge from any two of height, base and slope ratio,
 * where f is base over height. Titles containing a line break and the record flag are set only
 * after all three nodes are built. The nodes are then added in order. Only the first node has an
 * image, and only it also outputs the ratio.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class SlopeFormula extends FormulaBase {
    public static String height="高度";
    public static String base="底边";
    public static String slopeRatio="放坡系数";
    public static String slantEdge="斜边";
    //放坡系数
    @Override
    public void setup() {
        //已知高和底边输出斜边
        FormulaNode qiuXie = new FormulaNode();
        qiuXie.imageid = R.mipmap.gradeslope;
        qiuXie.appendParam(new NumberInputItem(height).setName("h"));
        qiuXie.appendParam(new NumberInputItem(base).setName("l"));
        qiuXie.appendResult(new ValueItem(slantEdge).setName("x"));
        qiuXie.appendResult(new ValueItem(slopeRatio).setName("f"));
        // With h=3 and l=4, the slant edge x is 5 and the ratio f is 4/3.
        qiuXie.putExpress("x", "√(h^2+l^2)");//斜边
        qiuXie.putExpress("f", "l/h");//放坡系数

        //已知高和放坡系数输出斜边
        FormulaNode qiuXie2 = new FormulaNode();
        {
            qiuXie2.appendParam(new NumberInputItem(height).setName("h"));
            qiuXie2.appendParam(new NumberInputItem(slopeRatio).setName("f"));
            qiuXie2.appendResult(new ValueItem(slantEdge).setName("x"));
            // Since l = f×h, this equals √(h²+l²); h=3 and f=4/3 give 5.
            qiuXie2.putExpress("x", "√(h^2*(1+f^2))");
        }

        //已知底边和放坡系数输出斜边
        FormulaNode qiuXie3 = new FormulaNode();
        {
            qiuXie3.appendParam(new NumberInputItem(base).setName("l"));
            qiuXie3.appendParam(new NumberInputItem(slopeRatio).setName("f"));
            qiuXie3.appendResult(new ValueItem(slantEdge).setName("x"));
            // Since h = l/f, this again equals √(h²+l²); l=4 and f=4/3 give 5. With f=0, 1/(f^2)
            // has no finite value.
            qiuXie3.putExpress("x", "√(l^2*(1+1/(f^2)))");
        }

        qiuXie.setTitle("已知\n高和底边");
        qiuXie2.setTitle("已知\n高和放坡系数");
        qiuXie3.setTitle("已知\n底边和放坡系数");

        qiuXie.setHasRecord(true);
        qiuXie2.setHasRecord(true);
        qiuXie3.setHasRecord(true);
        this.addNode(qiuXie);
        this.addNode(qiuXie2);
        this.addNode(qiuXie3);
    }
}
