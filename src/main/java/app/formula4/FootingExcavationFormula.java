/*
 * Computes pit excavation and backfill volumes for a rectangular footing, with optional sloped
 * sides. buildFormulas declares the inputs, a spinner that chooses between a slope coefficient and
 * a slope angle, and four results, but it registers no expressions. Instead check, acting as the
 * BasePanel.Checker, reads the inputs from the CellStore, computes all four results itself and
 * writes them back under the result names W, L, V and hV.
 */
package app.formula4;

import com.melririx.worksite.R;

import app.formula.FormulaNode;
import app.formula2.CellStore;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.SpinnerConfig;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula3.FormulaBase;

public class FootingExcavationFormula extends FormulaBase implements BasePanel.Checker {
    public static String baseWidth = "基础宽度";
    public static String baseLength = "基础长度";
    public static String excavationDepth = "开挖深度";
    public static String workingWidth = "工作面宽度";
    public static String selector = "选择";
    /**
     * check compares the spinner's selected text with these two strings, so changing a label also
     * changes which branch runs.
     */
    public static String slopeCoefficient = "放坡系数";
    public static String slope = "坡度";
    public static String digWidth = "挖掘宽度";
    public static String digLength = "挖掘长度";
    public static String digVolume = "挖土体积";
    public static String backfillVolume = "回填土体积";

    @Override
    public void buildFormulas() {
        FormulaNode footing = new FormulaNode();
        footing.imageid = R.mipmap.footingbaseexcavation;
        footing.appendParam(new NumberInputItem(baseWidth, "单位:米").setName("w"));
        footing.appendParam(new NumberInputItem(baseLength, "单位:米").setName("l"));
        footing.appendParam(new NumberInputItem(excavationDepth, "单位:米").setName("h"));
        footing.appendParam(new NumberInputItem(workingWidth, "单位:米").setName("c"));
        SpinnerConfig sc = new SpinnerConfig(selector);
        sc.addOption(slopeCoefficient, "");
        sc.addOption(slope, "单位:度");
        sc.setName("x");
        footing.appendParam(sc);

        footing.appendResult(new ValueItem(digWidth).setName("W"));
        footing.appendResult(new ValueItem(digLength).setName("L"));
        footing.appendResult(new ValueItem(digVolume).setName("V"));
        footing.appendResult(new ValueItem(backfillVolume).setName("hV"));

        footing.setHasRecord(true);
        this.addFormula(footing);
    }

    @Override
    public boolean check(CellStore cellStore) {
        Double w = cellStore.getNumber("w");
        Double l = cellStore.getNumber("l");
        Double h = cellStore.getNumber("h");
        Double c = cellStore.getNumber("c");
        String x = cellStore.getExpression("x");

        // The spinner text decides whether xf or xj is filled. If the text matches neither option,
        // or its number is empty, both stay null and the sides are treated as vertical.
        boolean isf = x.equals(slopeCoefficient);
        Double xf = null;
        Double xj = null;

        if (isf) xf = cellStore.getNumber("x");
        else if (x.equals(slope)) xj = cellStore.getNumber("x");
        Double w2 = 0.0;
        Double l2 = 0.0;
        Double v4 = 0.0;

        // If any dimension is missing, check returns false without writing results.
        if (w != null && l != null && h != null && c != null) {
            if (xj != null) {
                // 0.017453292519943295 is π/180, which turns the angle from degrees into radians.
                // h/tan is the horizontal run of one sloped side, so it is added on both sides.
                w2 = w + c * 2 + h / Math.tan(xj * 0.017453292519943295) * 2;
                l2 = l + c * 2 + h / Math.tan(xj * 0.017453292519943295) * 2;
                // ff is the run per unit of depth. An angle of 0 makes tan zero and ff infinite,
                // so check shows a prompt and returns false before anything is stored.
                double ff = 1 / Math.tan(xj * 0.017453292519943295);//放坡
                if (Double.isInfinite(ff)) {
                    showMessage(R.string.excavationbfbf_prompt);
                    return false;
                }
                // The first term is the box at mid-slope width, and ff²h³/3 adds the corner
                // correction.
                v4 = (w + c * 2 + h * ff) * (l + c * 2 + h * ff) * h + ff * ff * h * h * h / 3.0;
            }
            if (xf != null) {
                // Example with xf=0.5, w=2, l=3, h=1, c=0.5: W=4, L=5 and
                // V=3.5×4.5×1+0.25/3≈15.83.
                w2 = w + c * 2 + h * xf * 2;
                l2 = l + c * 2 + h * xf * 2;
                v4 = (w + c * 2 + xf * h) * (l + c * 2 + xf * h) * h + xf * xf * h * h * h / 3.0;
            }
            if (xf == null && xj == null) {
                w2 = w + 2 * c;
                l2 = l + 2 * c;
                v4 = (w + c * 2) * (l + c * 2) * h;
            }
            // Backfill is the dug volume minus the w×l×h footing block, giving 15.83−6≈9.83 in the
            // example.
            Double v3 = v4 - w * l * h;
            cellStore.setNumber("W", w2);
            cellStore.setNumber("L", l2);
            cellStore.setNumber("V", v4);
            cellStore.setNumber("hV", v3);
            return true;
        }
        return false;
    }
}
