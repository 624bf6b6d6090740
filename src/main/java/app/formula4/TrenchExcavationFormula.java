/*
 * Sets up a pipe-trench node whose results are computed in Java by check rather than from
 * expression strings. setup declares four metre inputs d, l, h and c, a spinner x for slope
 * coefficient or slope angle in degrees, and results W, L, V and hV with no expressions. check
 * reads these from the CellStore, picks a side-wall model from the spinner choice, and writes the
 * four results back under those names.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.SpinnerConfig;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.formula3.FormulaBase;

public class TrenchExcavationFormula extends FormulaBase implements BasePanel.Checker{
    public static String pipeDiameter = "管道直径";
    public static String pipeLength = "管道长度";
    public static String excavationDepth = "开挖深度";
    public static String workingFaceWidth = "工作面宽度";
    public static String choice = "选择";
    public static String slopeCoefficient = "放坡系数";
    public static String slope = "坡度";
    public static String excavationWidth = "挖掘宽度";
    public static String excavationLength = "挖掘长度";
    public static String excavatedVolume = "挖土体积";
    public static String backfillVolume = "回填土体积";

    /**
     * Returns true only after storing all four results. It returns false, storing nothing, when
     * any of d, l, h or c is missing or when the angle makes the cotangent infinite.
     */
    @Override
    public boolean check(CellStore store){
        Double d = store.getNumber("d");//管道直径
        Double l = store.getNumber("l");//管道长度
        Double h = store.getNumber("h");//开挖深度
        Double c= store.getNumber("c");//工作面宽度
        // The code treats the expression text of x as the chosen option label and its number as
        // the value entered for that option.
        String Choice = store.getExpression("x");
        Double facS = null;//放坡系数
        Double angle = null;//坡度
        if (Choice.equals(slopeCoefficient)) {
             facS = store.getNumber("x");
        } else if (Choice.equals(slope)) {
             angle = store.getNumber("x");
        }

        Double W = 0.0;//挖掘宽度
        Double L = 0.0;//挖掘长度
        Double V = 0.0;//挖土体积
        if (d!=null && l!=null && h!=null && c!=null){
            if (angle!=null){
                // The angle is converted from degrees to radians. Each side then widens by
                // h/tan(angle), the horizontal run of the slope.
                W = d + 2 * c + 2 * (h / Math.tan(angle * (Math.PI / 180)));
                L = l + 2 * c + 2 * (h / Math.tan(angle * (Math.PI / 180)));
                double out = 1/Math.tan(angle * (Math.PI / 180));
                // At an angle of 0, tan is 0 and out is infinite, so a prompt is shown and false
                // is returned. The W and L computed above are discarded.
                if (Double.isInfinite(out)) {
                    showMessage(R.string.excavationbfbf_prompt);
                    return false;
                }
                V = (d + 2 * c + out * h) * (l + 2 * c + out * h) * h + (out*out) * h * h * h / 3;
            }
            if (facS!=null){
                W = d + 2 * c + 2*h*facS;
                L = l + 2 * c + 2*h*facS;
                // Example: d=1, l=10, h=2, c=0.5 and facS=0.5 give W=4, L=13 and V = 3×12×2 +
                // 0.25×8/3 ≈ 72.67.
                V = (d + 2 * c + facS*h)*(l + 2 * c + facS*h)*h + facS*facS * h*h*h/3;
            }
            // With neither value present, as when x holds no number, the walls are vertical and
            // the pit is a plain box.
            if (facS == null && angle == null){
                W = d + 2 * c;
                L = l + 2 * c;
                V = (d + 2 * c)*(l + 2 * c) * h;
            }
            // Backfill subtracts the pipe volume π·d²·l/4. In the example above this is 72.67 -
            // 7.85 ≈ 64.81.
            Double backV = V- ((Math.PI*d*d)*l/4);

            store.setNumber("W",W);
            store.setNumber("L",L);
            store.setNumber("V",V);
            store.setNumber("hV",backV);
            return true;
        }{
            return false;
        }

    }
    @Override
    public void setup() {

        //主公式项
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.trenchexcavation;
        {
            NumberInputItem d = new NumberInputItem(pipeDiameter,"单位:米");
            d.setName("d");
            node.appendParam(d);
            NumberInputItem l = new NumberInputItem(pipeLength,"单位:米");
            l.setName("l");
            node.appendParam(l);
            NumberInputItem h = new NumberInputItem(excavationDepth,"单位:米");
            h.setName("h");
            node.appendParam(h);
            NumberInputItem c = new NumberInputItem(workingFaceWidth,"单位:米");
            c.setName("c");
            node.appendParam(c);

            // The option labels are the same strings check compares against, so renaming them
            // changes which branch runs.
            SpinnerConfig option = new SpinnerConfig(choice);
            option.addOption(slopeCoefficient, "");
            option.addOption(slope, "单位:度");
            option.setName("x");
            node.appendParam(option);

            ValueItem w = new ValueItem(excavationWidth);
            w.setName("W");
            node.appendResult(w);
            ValueItem L = new ValueItem(excavationLength);
            L.setName("L");
            node.appendResult(L);
            ValueItem V = new ValueItem(excavatedVolume);
            V.setName("V");
            node.appendResult(V);
            ValueItem hV = new ValueItem(backfillVolume);
            hV.setName("hV");
            node.appendResult(hV);
        }
        node.setHasRecord(true);
        this.addNode(node);
    }
}
