/*
 * Computes the same arc stake-out tables and point values as ArcSpacingPanel, but each height is a
 * distance from a low-end reference instead of a height above the chord. Only buildSections and
 * the compute methods are overridden. The inherited check, computeDistance and computeSpacedValues
 * still validate the input and dispatch here through overriding. Every formula also reads the
 * store value "H", the shortest arc-to-low-end distance, and stops with a toast when it is
 * missing.
 */
package app.formula4;

import android.graphics.Color;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.util.ToastUtils;

import java.util.ArrayList;

//有已知低端点
public class ArcLowEndPanel extends ArcSpacingPanel {
    /**
     * Label of the "H" input that each of the three tabs adds under the same name, so every
     * formula reads one store key.
     */
    public static String lowEndHint = "圆弧到低端最短距离h";
    public static String selectArcHint = "请先输入任意两个圆弧参数数据";

    /**
     * 若计算类型为 等距
     */
    @Override
    public boolean computeEqualSpacing(CellStore store) {
        if (rows != null) {
            rows.clear();
        }
        Double r = store.getNumber("r");
        Double cl = store.getNumber("cl");
        Double lowEnd = store.getNumber("H");
        Double n = store.getNumber("n");

        if (lowEnd == null) {
            ToastUtils.show(getContext(), "请输入圆弧到低端最短距离h");
            return false;
        }

        if (n == null) {
            ToastUtils.show(getContext(), "请输入等分数n!");
            return false;
        }

        // Unlike the parent, the loop starts at i = 0, so n + 1 rows are produced. Row 0, at the
        // left chord end, keeps S = 0 because S is assigned only from i = 1.
        Double chordLength = cl / n;
        Double S = 0d;
        for (int i = 0; i <= n; i++) {
            // The midpoint offset is x = cl/2 − i·cl/n, and the value is H + r − √(r² − x²): H
            // plus the drop of the circle below its apex, so it equals H at the midpoint. Example
            // r = 5, cl = 8, H = 1, n = 2: row 0 (x = 4) gives 1 − 3 + 5 = 3, row 1 (x = 0) gives
            // 1, row 2 gives 3.
            Double H = lowEnd - Math.sqrt(r * r - (cl / 2 - chordLength * i) * (cl / 2 - chordLength * i)) + r;

            if (i != 0) {
                double iAngle = Math.acos((cl / 2 - chordLength * i) / r);
                double bToiAngle = Math.acos((cl / 2 - chordLength * (i - 1)) / r);

                // acos is one-to-one, so the two angles match only for a zero step. Otherwise S is
                // the arc of segment i alone, about 4.64 for rows 1 and 2 in the example above.
                if (iAngle == bToiAngle) {
                    S = r * Math.abs(Math.PI - iAngle - bToiAngle);
                } else {
                    S = r * Math.abs(iAngle - bToiAngle);
                }
            }

            addRow(String.format("%d", i), Math.abs(H), S);
        }

        table.setContentData(rows);
        return true;
    }

    @Override
    public void buildSections() {
        // These are set before any node is built because the second and third tabs start from
        // imageStyle1A and imageStyle2A. The radio listener from buildInputWidgets also switches
        // among all four fields.
        imageStyle1A = R.mipmap.bk_arcave222;
        imageStyle1B = R.mipmap.bk_arcave22;
        imageStyle2A = R.mipmap.bk_arcave232;
        imageStyle2B = R.mipmap.bk_arcave23;
        buildInputWidgets();

        FormulaNode formulaNode = new FormulaNode();
        formulaNode.appendParam(new LabelItem(limitNote, Color.parseColor("#618EF5"), 16));
        formulaNode.appendParam(new LabelItem(selectArcHint));
        formulaNode.appendParam(new NumberInputItem(radius).setName("r"));
        formulaNode.appendParam(new NumberInputItem(arcLength).setName("l"));
        formulaNode.appendParam(new CheckBoxItem(centralAngle, true, 2).setName("a"));
        formulaNode.appendParam(new NumberInputItem(chordLength).setName("cl"));
        formulaNode.appendParam(new NumberInputItem(sagitta).setName("ch"));
        addFormulaHeader(formulaNode);


        FormulaNode formulaNode1 = new FormulaNode();
        formulaNode1.setTitle("等距放样");
        formulaNode1.appendParam(new NumberInputItem(lowEndHint, 0d).setName("H"));
        formulaNode1.appendParam(new ImageItem("", R.mipmap.bk_arcave21));
        formulaNode1.appendParam(new LabelItem("从左到右整个弦长等分数", Color.parseColor("#618EF5"), 16));
        formulaNode1.appendParam(new NumberInputItem("等分数n").setName("n"));
        formulaNode1.appendResult(label);
        formulaNode1.appendResult(table);

        FormulaNode formulaNode2 = new FormulaNode();
        formulaNode2.setTitle("定距求值");
        formulaNode2.appendParam(new NumberInputItem(lowEndHint, 0d).setName("H"));
        formulaNode2.appendParam(new ImageItem("", imageStyle1A).setName("image"));
        formulaNode2.appendParam(radioGroup);
        formulaNode2.appendParam(new NumberInputItem("指定距离d").setName("d"));
        formulaNode2.appendResult(new ValueItem("对应弦高h").setName("h"));
        formulaNode2.appendResult(new ValueItem("对应弧长S").setName("S"));
        formulaNode2.setHasRecord(true);


        FormulaNode formulaNode3 = new FormulaNode();
        formulaNode3.setTitle("连续间距");
        formulaNode3.appendParam(new NumberInputItem(lowEndHint, 0d).setName("H"));
        formulaNode3.appendParam(new ImageItem("", imageStyle2A).setName("image"));
        formulaNode3.appendParam(radioGroup);
        formulaNode3.appendParam(continuousInput);
        formulaNode3.appendResult(label);
        formulaNode3.appendResult(table);

        nodes.add(formulaNode1);
        nodes.add(formulaNode2);
        nodes.add(formulaNode3);
    }

    //根据定距计算对应弦高及弧长
    @Override
    public boolean computeDistanceFromMidpoint(CellStore store) {
        Double r = store.getNumber("r");
        Double d = store.getNumber("d");
        Double lowEnd = store.getNumber("H");
        Double ch = store.getNumber("ch");
        if (lowEnd == null) {
            ToastUtils.show(getContext(), "请输入圆弧到低端最短距离h");
            return false;
        }
        // At offset d from the midpoint h = H + r − √(r² − d²). H1 + r − ch cancels back to √(r² −
        // d²), so S is the arc from the midpoint to the point. Example r = 5, d = 3, H = 1: h = 1
        // − 4 + 5 = 2, S = 5·acos(0.8) ≈ 3.22.
        Double H = lowEnd - Math.sqrt(r * r - d * d) + r;  //弦高距离d
        store.setNumber("h", H);
        Double H1 = Math.sqrt(r * r - d * d) - r + ch;  //弦高距离d
        store.setNumber("S", r * Math.acos((H1 + r - ch) / r));  //计算对应弧长
        return true;
    }

    @Override
    public boolean computeDistanceFromEnd(CellStore store) {
        Double r1 = store.getNumber("r");
        Double cl1 = store.getNumber("cl");
        Double d1 = store.getNumber("d");
        Double lowEnd = store.getNumber("H");
        Double l1 = store.getNumber("l");
        if (lowEnd == null) {
            ToastUtils.show(getContext(), "请输入圆弧到低端最短距离h");
            return false;
        }
        // d1 is measured from the left end, so the midpoint offset is cl/2 − d1. The arc length
        // below is computed as in the parent; only h takes the low-end form.
        Double H1 = lowEnd - Math.sqrt(r1 * r1 - (cl1 / 2 - d1) * (cl1 / 2 - d1)) + r1;                  //弦高距离d1
        store.setNumber("h", H1);

        double d1NewVal = d1 > (cl1 / 2) ? cl1 - d1 : d1;
        double bAngle = Math.acos(cl1 / 2 / r1);
        double bToiAngle = Math.acos((cl1 / 2 - d1NewVal) / r1);
        double angle = Math.abs(bAngle - bToiAngle);
        double S1 = r1 * angle;//d1处的到 AB距离的弧长
        //根据d1与cl/2比较结果来判断S值
        double S1NewVal = d1 > (cl1 / 2) ? l1 - S1 : S1;
        store.setNumber("S", S1NewVal);
        return true;
    }

    //中点为基点连续间距
    @Override
    public boolean computeSpacingFromMidpoint(ArrayList<Double> values, CellStore store) {
        Double r1 = store.getNumber("r");
        Double lowEnd = store.getNumber("H");
        if (lowEnd == null) {
            ToastUtils.show(getContext(), "请输入圆弧到低端最短距离h");
            return false;
        }
        if (rows != null) {
            rows.clear();
        }

        Double dis = 0D;
        for (int i = 0; i < values.size(); i++) {
            // bAngle is taken before dis grows, so each S is the arc between the previous and the
            // new cumulative point, not from the midpoint. Rows are numbered from 1.
            double bAngle = Math.acos(dis / r1);
            dis += values.get(i);
            Double H = lowEnd - Math.sqrt(r1 * r1 - dis * dis) + r1;
            double bToiAngle = Math.acos(dis / r1);   //弧心角
            double angle = Math.abs(bAngle - bToiAngle);
            Double S = r1 * angle;
            addRow(String.format("%d", i + 1), Math.abs(H), S);
        }
        table.setContentData(rows);
        return true;
    }

    //端点为基点连续间距
    @Override
    public boolean computeSpacingFromEnd(ArrayList<Double> values, CellStore store) {
        Double cl1 = store.getNumber("cl");
        Double r1 = store.getNumber("r");
        Double lowEnd = store.getNumber("H");
        if (lowEnd == null) {
            ToastUtils.show(getContext(), "请输入圆弧到低端最短距离h");
            return false;
        }
        if (rows != null) {
            rows.clear();
        }

        Double dis = 0D;

        for (int i = 0; i < values.size(); i++) {
            //求 B-i弧心角
            double bAngle = Math.acos((cl1 / 2 - dis) / r1);
            //求dis + d1处弧心角

            double bToiAngle = Math.acos((cl1 / 2 - values.get(i) - dis) / r1);
            // Both angles use dis before this spacing is added, so S1 covers this spacing alone.
            // The angles are equal only for a zero spacing.
            Double S1;
            if (bAngle == bToiAngle) {
                S1 = r1 * Math.abs(Math.PI - bAngle - bToiAngle);
            } else {
                S1 = r1 * Math.abs(bAngle - bToiAngle);
            }
            dis += values.get(i);

            // The height uses the advanced dis, the far end of this spacing, in the same low-end
            // form as the equal-division table.
            Double H = lowEnd - Math.sqrt(r1 * r1 - (cl1 / 2 - dis) * (cl1 / 2 - dis)) + r1;
            addRow(String.format("%d", i + 1), Math.abs(H), S1);
        }
        table.setContentData(rows);
        return true;
    }
}
