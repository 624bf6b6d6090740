/*
 * Solves a minor circular arc from any two of radius r, arc length l, central angle a in degrees,
 * chord cl and sagitta ch. check picks the one formula chain that matches the filled pair and
 * fills in the other three base values. It then queues the derived sector and segment results on a
 * FormulaList over the same CellStore. When the filled pair is l with cl or l with ch, no closed
 * form is used: a Newton iteration writes r into the store first, and the formula chain continues
 * from there.
 */
package app.formula4;

import android.graphics.Color;

import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.formula2.FormulaList;
import app.formula3.FormulaBase;
import app.util.NumberFormatter;
import app.util.ToastUtils;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import java.util.ArrayList;
import java.util.List;

public class CircularArc extends FormulaBase implements BasePanel.Checker {
    public static String radius= "半径r";
    public static String arcLength= "弧长l";
    public static String centralAngle= "圆心角a";
    public static String chordLength= "弦长c";
    public static String sagitta= "弦高h";
    public static String sectorArea= "扇形面积";
    public static String sectorPerimeter= "扇形周长";
    public static String segmentArea= "弓形面积";
    public static String segmentPerimeter= "弓形周长";
    public static String angleAreaLabel= "角缘面积";
    public static String inputHint = "请您输入任意两个数值进行计算";
    public static String limitNote = "本公式只适用于劣弧的情况";
    @Override
    public boolean check(CellStore cellStore) {
        List<Double> param= new ArrayList<>();
        Double r = cellStore.getNumber("r");//半径
        Double l = cellStore.getNumber("l");//弧长
        Double a = cellStore.getNumber("a");//圆心角角度
        Double cl = cellStore.getNumber("cl");//弦长
        Double ch = cellStore.getNumber("ch");//弦高
        param.add(r);
        param.add(l);
        param.add(a);
        param.add(cl);
        param.add(ch);

        int count = 0;
        for (Double item: param) {
            if (item == null) {
                count++;
            }
        }
        // Exactly three of the five must be empty, so exactly two values are filled.
        if (count != 3) {
            ToastUtils.show(getContext(), "请输入任意两个圆弧参数数值计算!");
            return false;
        }

        FormulaList list = new FormulaList(cellStore);
        //根据任意两值求另外值
        if (bothPresent(r,l)) {
            // The angle is in degrees throughout, so l = π×r×a/180; for example, r = 10 and a = 60
            // give l ≈ 10.472.
            list.addFormula("a","l×180/(π×r)");
            list.addFormula("cl", "2×r×sin(a/2)");
            list.addFormula("ch","r×(1-cos(a/2))");
        }
        if (bothPresent(r,a)) {
            list.addFormula("l", "(π×r×a)/180");
            list.addFormula("cl", "2×r×sin(a/2)");
            list.addFormula("ch","r×(1-cos(a/2))");
        }
        if (bothPresent(r,cl)) {
            list.addFormula("a", "asin(cl/(2×r))×2");
            list.addFormula("ch",  "r×(1-cos(a/2))");
            list.addFormula("l",  "a×π×r/180");
        }
        if (bothPresent(r,ch)) {
            list.addFormula("a", "acos((r-ch)/r)×2");
            list.addFormula("l",  "a×π×r/180");
            list.addFormula("cl",  "2×r×sin(a/2)");
        }
        if (bothPresent(a,l)) {
            list.addFormula("r", "l×180/(π×a)");
            list.addFormula("cl",  "2×r×sin(a/2)");
            list.addFormula("ch", "r×(1-cos(a/2))");
        }
        if (bothPresent(a,cl)) {
            list.addFormula("r",   "cl/(2×sin(a/2))");
            list.addFormula("l", "a×π×r/180");
            list.addFormula("ch",  "r×(1-cos(a/2))");
        }

        if (bothPresent(a,ch)) {
            list.addFormula("r",   "ch/(1-cos(a/2))");
            list.addFormula("l",  "a×π×r/180");
            list.addFormula("cl",  "2×r×sin(a/2)");
        }

        if (bothPresent(l, cl)) {
            // The solver must put r into the store before the a and ch formulas run, because both
            // read r. If it fails, the prompt string is shown and check returns false.
            if (!solveRadiusFromArcAndChord(l, cl, cellStore)) {
                ToastUtils.showRes(getContext(), R.string.promptAttention);
                return false;
            }
            list.addFormula("a", "l×180/(π×r)");
            list.addFormula("ch",  "r×(1-cos(a/2))");
        }
        if (bothPresent(l, ch)) {
            if (!solveRadiusFromArcAndSagitta(l, ch, cellStore)) {
                ToastUtils.showRes(getContext(), R.string.promptAttention);
                return false;
            }
            list.addFormula("a", "l×180/(π×r)");
            list.addFormula("cl",  "2×r×sin(a/2)");
        }


        if (bothPresent(cl, ch)) {
            // For cl = 10 and ch = 2: r = (4 + 100/4)/(2×2) = 29/4 = 7.25.
            list.addFormula("r",   "(ch×ch+(cl×cl)/4)/(2×ch)");
            list.addFormula("a",    "asin(cl/(2×r))×2");
            list.addFormula("l",    "a×π×r/180");
        }

        // These are queued after the branch formulas so they read the completed r, l, a, cl and
        // ch. For r = 10 and a = 60, the sector area is π×100×60/360 ≈ 52.36 and the perimeter is
        // 20 + 10.472 ≈ 30.47.
        list.addFormula("area", "π×r×r×a/360");//扇形面积
        list.addFormula("perimeter", "2×r+l");//扇形周长
        // The segment area is the sector minus the triangle under the chord, whose height from the
        // centre is r − ch.
        list.addFormula("garea", "area-cl×(r-ch)/2");//弓形面积
        list.addFormula("gperimeter", "l+cl");//弓形周长
        list.addFormula("anglearea", "abs(r^2*(tan(a/2)-π*a/360))");//角缘面积
        return list.validateAll(getContext());
    }

    @Override
    public void buildSections() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_arc;
        // The cell names r, l, a, cl and ch must match the keys check reads, and the result names
        // must match the formula targets.
        node.appendParam(new LabelItem(limitNote, Color.parseColor("#618EF5"), 16))
                .appendParam(new LabelItem(inputHint))
                .appendParam(new NumberInputItem(radius).setName("r"))
                .appendParam(new NumberInputItem(arcLength).setName("l"))
                .appendParam(new CheckBoxItem(centralAngle, true,2).setName("a"))
                .appendParam(new NumberInputItem(chordLength).setName("cl"))
                .appendParam(new NumberInputItem(sagitta).setName("ch"))
                .appendResult(new ValueItem(sectorArea).setName("area"))
                .appendResult(new ValueItem(sectorPerimeter).setName("perimeter"))
                .appendResult(new ValueItem( segmentArea).setName("garea"))
                .appendResult(new ValueItem( segmentPerimeter).setName("gperimeter"))
                .appendResult(new ImageItem("",R.mipmap.anglearea))
                .appendResult(new ValueItem( angleAreaLabel).setName("anglearea"))
            ;
        node.setHasRecord(true);

        sections.add(node);
    }

    /**
     * Runs Newton's method on h = r(1 − cos(l/(2r))), where l/(2r) is the half angle in radians.
     * On convergence it stores r, and also stores rc with the radius label as its expression.
     */
    public boolean solveRadiusFromArcAndSagitta(double l, double h, CellStore m) {
        //牛顿迭代求半径
        double div = h / l;
        Double r;
        // The starting guess depends on h/l: below the first threshold it is l, up to the second
        // it is 2h, otherwise it is h. A ratio exactly equal to the first threshold falls to h.
        // For l = 10 and h = 1, the ratio is 0.1, so r starts at 10.
        if (div < 0.17519884699) {
            r = l;
        } else if (div > 0.17519884699 && div <=  0.1874645137) {
            r = h * 2.0;
        } else {
            r = h;
        }

        Double rc;
        // The loop stops only when successive estimates differ by a near-zero amount, or when an
        // estimate becomes NaN or infinite; the latter returns false.
        for (; !r.isNaN() && !r.isInfinite(); r = rc) {
            rc = (1.0 - (r * Math.cos(l / (r * 2.0)) - r + h) / (l / 2.0 * Math.sin(l / (r * 2.0)) - h)) * r;
            double dif = Math.abs(r - rc);
            if (NumberFormatter.isNearZero(dif)) {
                m.setNumber("r",rc);
                m.setExpression("rc",radius);
                m.setNumber("rc",rc);
                return true;
            }
        }
        return false;
    }

    public boolean solveRadiusFromArcAndChord(double l, double cl, CellStore m) {
        //牛顿迭代求半径
        if (cl > l) {
            ToastUtils.show(getContext(), "弦长不能大于弧长");
            return false;
        }
        Double rc;
        // Newton's method on 2r·sin(l/(2r)) = cl, starting from r = cl/2, the smallest radius that
        // can hold the chord.
        for (Double r = cl / 2.0; !r.isNaN() && !r.isInfinite(); r = rc) {
            rc = ((cl - r * 2.0 * Math.sin(l / (r * 2.0))) / (cl - Math.cos(l / (r * 2.0)) * l) + 1.0) * r;
            double dif = Math.abs(r - rc);
            if (NumberFormatter.isNearZero(dif)) {
                m.setNumber("r",rc);
                m.setExpression("rc",radius);
                m.setNumber("rc",rc);
                return true;
            }
        }
        return false;
    }

    /**
     * Used by check to test whether one input pair is filled; each argument is null when its cell
     * is empty.
     */
    public boolean bothPresent(Double a, Double b) {
        return a != null && b != null;
    }
}
