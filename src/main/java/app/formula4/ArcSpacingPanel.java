/*
 * Builds a tabbed calculator for staking out a circular arc given radius r, arc length l, central
 * angle, chord cl and sagitta ch. buildSections adds a shared parameter header and three tabs
 * (equal division, value at a given distance, consecutive spacings) using widgets created by
 * buildInputWidgets. check is the entry point: it validates the arc and dispatches on the current
 * tab index to compute methods. Those methods read inputs from a CellStore by name and write
 * values back or fill the shared table. Heights are measured above the chord, and each row holds
 * an index, a height and one segment's arc length.
 */
package app.formula4;

import android.app.Activity;
import android.graphics.Color;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.CommonPanel;
import com.melririx.worksite.project.formula.componet.panel.TabPanel;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.GroupConfig;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.ImageWidget;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.PlainItem;
import com.melririx.worksite.project.formula.widget.RadioSelectWidget;
import com.melririx.worksite.project.formula.widget.TableItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.platform.DisplayUtil;
import app.platform.PrecisionPreferences;
import app.util.NumberFormatter;
import app.util.ToastUtils;

import java.util.ArrayList;

public class ArcSpacingPanel extends CircularArc {

    /**
     * The same table and label instances are appended to both the equal-division and the
     * consecutive-spacing tabs, so both show one set of rows.
     */
    public TableItem table;

    public static String selectHint = "选择下列任意两个输入数据";
    public PlainItem continuousInput;

    /**
     * One three-string list per table row. Every table computation clears it first and then hands
     * it to table.setContentData.
     */
    public ArrayList<ArrayList<String>> rows = new ArrayList<>();
    public GroupConfig radioGroup;
    public LabelItem label;
    /**
     * Image resources for the base-point pictures: 1 is the 定距求值 tab, 2 the 连续间距 tab, A the 中点
     * choice, B the 端点 choice. A subclass replaces them before building.
     */
    public int imageStyle1A = R.mipmap.bk_arcave121;
    public int imageStyle1B = R.mipmap.bk_arcave12;
    public int imageStyle2A = R.mipmap.bk_arcave131;
    public int imageStyle2B = R.mipmap.bk_arcave13;

    @Override
    public void buildSections() {
        // Must run first: the nodes below append table, label, radioGroup and continuousInput,
        // which stay null until it creates them.
        buildInputWidgets();

        FormulaNode formulaNode = new FormulaNode();
        formulaNode.appendParam(new LabelItem(limitNote, Color.parseColor("#618EF5"), 16));
        formulaNode.appendParam(new LabelItem(selectHint));
        formulaNode.appendParam(new NumberInputItem(radius).setName("r"));
        formulaNode.appendParam(new NumberInputItem(arcLength).setName("l"));
        formulaNode.appendParam(new CheckBoxItem(centralAngle, true, 2).setName("a"));
        formulaNode.appendParam(new NumberInputItem(chordLength).setName("cl"));
        formulaNode.appendParam(new NumberInputItem(sagitta).setName("ch"));
        addFormulaHeader(formulaNode);


        FormulaNode formulaNode1 = new FormulaNode();
        formulaNode1.setTitle("等距放样");
        formulaNode1.appendParam(new ImageItem("", R.mipmap.bk_arcave11));
        formulaNode1.appendParam(new LabelItem("从左到右整个弦长等分数", Color.parseColor("#618EF5"), 16));
        formulaNode1.appendParam(new NumberInputItem("等分数n").setName("n"));
        formulaNode1.appendResult(label);
        formulaNode1.appendResult(table);

        FormulaNode formulaNode2 = new FormulaNode();
        formulaNode2.setTitle("定距求值");
        formulaNode2.appendParam(new ImageItem("", R.mipmap.bk_arcave121).setName("image"));
        formulaNode2.appendParam(radioGroup);
        formulaNode2.appendParam(new NumberInputItem("指定距离d").setName("d"));
        formulaNode2.appendResult(new ValueItem("对应弦高h").setName("h"));
        formulaNode2.appendResult(new ValueItem("对应弧长S").setName("S"));
        formulaNode2.setHasRecord(true);


        FormulaNode formulaNode3 = new FormulaNode();
        formulaNode3.setTitle("连续间距");
        formulaNode3.appendParam(new ImageItem("", R.mipmap.bk_arcave131).setName("image"));
        formulaNode3.appendParam(radioGroup);
        formulaNode3.appendParam(continuousInput);
        formulaNode3.appendResult(label);
        formulaNode3.appendResult(table);

        nodes.add(formulaNode1);
        nodes.add(formulaNode2);
        nodes.add(formulaNode3);
    }

    public void buildInputWidgets() {
        // Minimum column width is (screen px − 35 dp in px) / 2, converted back to dp. Example: a
        // 1080 px screen at 3 px/dp gives (1080 − 105) / 2 = 487 px, about 162 dp.
        int width = DisplayUtil.getInstance().getScreenWidth((Activity) getContext());
        int mWidth = width - DisplayUtil.getInstance().dpToPx(35.0F);
        mWidth = DisplayUtil.getInstance().pxToDp(mWidth / 2);
        // Column titles are in the same order addRow fills each row: index, height, arc length.
        String[] titles = {"序号", "各等份弦高H", "各等份弧长S"};
        table = new TableItem("放样数据");
        table.setMinWidth(mWidth);
        table.setTitleData(titles);
        continuousInput = new PlainItem("输入连续的间距值");
        // computeSpacedValues fetches the entered spacing list from the store under this "ds"
        // name.
        continuousInput.setName("ds");

        radioGroup = new GroupConfig("放样基点:", new String[]{"中点", "端点"});
        // The store reads this as a number in computeDistance and computeSpacedValues: 0 for 中点
        // (midpoint), 1 for 端点 (end).
        radioGroup.setName("select");
        radioGroup.setOnChangeListener(new RadioSelectWidget.SelectListener() {
            @Override
            public void onSelect(int pos) {
                // One radioGroup sits in tabs 1 and 2, so the current tab index picks the image
                // pair and the current panel's widget named "image" shows it. Any other index
                // changes nothing.
                TabPanel tabPanel = (TabPanel) panel;
                CommonPanel commonPanel = tabPanel.getCurrentPanel();
                int index = tabPanel.getCurrentIndex();
                ImageWidget widget = (ImageWidget) commonPanel.getInputWidgets().get("image");
                switch (index) {
                    case 1:
                        widget.setImageMode(pos == 0 ? imageStyle1A : imageStyle1B);
                        break;
                    case 2:
                        widget.setImageMode(pos == 0 ? imageStyle2A : imageStyle2B);
                        break;
                }
            }
        });

        label = new LabelItem("放样数据顺序请参考上面图中图标顺序", Color.parseColor("#618EF5"), 16);
    }

    public void addRow(String index, double height, double length) {
        ArrayList<String> row = new ArrayList<>(3);

        // Precision is read from the preferences on every call, so each row uses the setting in
        // force when it was added.
        String heightVal = NumberFormatter.format(height, PrecisionPreferences.getInstance().getPrecision());
        String lengthVal = NumberFormatter.format(length, PrecisionPreferences.getInstance().getPrecision());
        row.add(index);
        row.add(heightVal);
        row.add(lengthVal);
        rows.add(row);
    }


    /**
     * 若计算类型为 等距
     */
    public boolean computeEqualSpacing(CellStore store) {
        if (rows != null) {
            rows.clear();
        }
        Double r = store.getNumber("r");
        Double cl = store.getNumber("cl");
        Double ch1 = store.getNumber("ch");
        Double n = store.getNumber("n");

        if (n == null) {
            ToastUtils.show(getContext(), "请输入等分数n!");
            return false;
        }

        // Points sit at midpoint offset x = cl/2 − i·cl/n, running from the left end (i = 0) to
        // the right end (i = n). Row i reports point i and the arc from point i − 1 to it.
        Double chordLength = cl / n;
        for (int i = 1; i <= n; i++) {
            // The height above the chord is √(r² − x²) − r + ch: ch at the midpoint and 0 at both
            // ends. Example r = 5, cl = 8, ch = 2, n = 2: i = 1 (x = 0) gives 2, and i = 2 (x =
            // −4) gives 3 − 5 + 2 = 0.
            Double H = Math.sqrt(r * r - (cl / 2 - chordLength * i) * (cl / 2 - chordLength * i)) - r + ch1;
            double iAngle = Math.acos((cl / 2 - chordLength * i) / r);
            double bToiAngle = Math.acos((cl / 2 - chordLength * (i - 1)) / r);

            Double S;
            // acos is one-to-one on [−1, 1], so the angles are equal only when the step is 0.
            // Otherwise S is r times the angle between consecutive points: 5 × (π/2 − acos 0.8) ≈
            // 4.64 per row in the example, 9.27 in total, the whole arc.
            if (iAngle == bToiAngle) {
                S = r * Math.abs(Math.PI - iAngle - bToiAngle);
            } else {
                S = r * Math.abs(iAngle - bToiAngle);
            }
            addRow(String.format("%d", i), Math.abs(H), S);
        }

        table.setContentData(rows);
        return true;
    }

    @Override
    public boolean check(CellStore store) {
        Double r1 = store.getNumber("r");
        Double cl1 = store.getNumber("cl");
        Double ch1 = store.getNumber("ch");
        // The arc counts as known when r, cl and ch are all present; otherwise the decision is
        // left to the parent's check. Only a valid arc reaches the tab-specific computation.
        boolean valid = cl1 != null && r1 != null && ch1 != null || super.check(store);
        if (!valid) {
            return valid;
        }
        TabPanel tabPanel = (TabPanel) panel;
        int index = tabPanel.getCurrentIndex();
        // The index follows the order the three nodes are added in buildSections: 0 equal
        // division, 1 given distance, 2 consecutive spacing. Any other index returns true without
        // computing.
        switch (index) {
            case 0:
                return computeEqualSpacing(store);
            case 1:
                return computeDistance(store);
            case 2:
                return computeSpacedValues(store);
            default:
                break;
        }
        return valid;
    }

    @Override
    public void onPanelShown() {
        super.onPanelShown();
        TabPanel tabPanel = (TabPanel) panel;
        tabPanel.setShared(false);
    }

    //根据定距计算对应弦高及弧长
    public boolean computeDistanceFromMidpoint(CellStore store) {
        Double r = store.getNumber("r");
        Double d = store.getNumber("d");
        Double ch = store.getNumber("ch");

        // d is the offset from the midpoint. H + r − ch equals √(r² − d²), so S is the arc from
        // the midpoint to the point. Example r = 5, ch = 2, d = 3: h = 4 − 5 + 2 = 1, S =
        // 5·acos(0.8) ≈ 3.22.
        Double H = Math.sqrt(r * r - d * d) - r + ch;  //弦高距离d
        store.setNumber("h", H);
        store.setNumber("S", r * Math.acos((H + r - ch) / r));  //计算对应弧长
        return true;
    }

    public boolean computeDistanceFromEnd(CellStore store) {
        Double r1 = store.getNumber("r");
        Double cl1 = store.getNumber("cl");
        Double ch1 = store.getNumber("ch");
        Double d1 = store.getNumber("d");
        Double l1 = store.getNumber("l");

        // d1 is measured from the left end, so the midpoint offset is cl/2 − d1.
        Double H1 = Math.sqrt(r1 * r1 - (cl1 / 2 - d1) * (cl1 / 2 - d1)) - r1 + ch1;//弦高距离d1
        store.setNumber("h", H1);

        // A distance past the midpoint is mirrored onto the right end so that the angle difference
        // measures the arc from the nearer end. Subtracting that arc from l turns it back into the
        // arc from the left end. Example r = 5, cl = 8, l ≈ 9.27, d = 6: mirrored 2, angle
        // acos(0.4) − acos(0.8) ≈ 0.516, S1 ≈ 2.58, S ≈ 6.69, h = √21 − 3 ≈ 1.58.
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

    //连续间距
    public boolean computeSpacedValues(CellStore store) {
        Double cl = store.getNumber("cl");
        // With no selection stored, the midpoint is used as the base point.
        Double n = store.getNumber("select");
        if (n == null) {
            n = 0d;
        }
        int selectCol = n.intValue();  //选择基点
        Double sum = 0d;
        if (rows != null) {
            rows.clear();
        }
        ArrayList<Double> values = store.find("ds").getList();
        // A missing list ends with false and no message.
        if (values == null) {
            return false;
        }

        //统计连续间距之和
        for (Double value : values) {
            sum += value;
        }
        // The total of the spacings may reach at most half the chord from the midpoint, or the
        // whole chord from the end. A select value other than 0 or 1 returns false.
        switch (selectCol) {
            case 0:
                //中点为基点
                if (sum > cl / 2) {
                    ToastUtils.show(getContext(), "您输入的间距总和已经超出了圆弧！");
                    return false;
                } else {
                    return computeSpacingFromMidpoint(values, store);
                }
            case 1:
                if (sum > cl) {
                    ToastUtils.show(getContext(), "您输入的间距总和已经超出了圆弧！");
                    return false;
                } else {
                    return computeSpacingFromEnd(values, store);
                }
        }
        return false;
    }

    //中点为基点连续间距
    public boolean computeSpacingFromMidpoint(ArrayList<Double> values, CellStore store) {
        Double r1 = store.getNumber("r");
        Double ch1 = store.getNumber("ch");

        Double dis = 0D;
        for (int i = 0; i < values.size(); i++) {
            // bAngle is taken before dis grows, so each S is the arc between the previous and the
            // new cumulative point. Example r = 5, ch = 2, spacings 3 then 1: row 1 has h = 1 and
            // S ≈ 3.22, row 2 has h = 0 and S ≈ 1.42.
            double bAngle = Math.acos(dis / r1);
            dis += values.get(i);
            Double H = Math.sqrt(r1 * r1 - dis * dis) - r1 + ch1;
            double bToiAngle = Math.acos(dis / r1);   //弧心角
            double angle = Math.abs(bAngle - bToiAngle);
            Double S = r1 * angle;

            addRow(String.format("%d", i + 1), Math.abs(H), S);
        }
        table.setContentData(rows);
        return true;
    }

    //端点为基点连续间距
    public boolean computeSpacingFromEnd(ArrayList<Double> values, CellStore store) {
        Double cl1 = store.getNumber("cl");
        Double r1 = store.getNumber("r");
        Double ch1 = store.getNumber("ch");
        Double dis = 0D;

        for (int i = 0; i < values.size(); i++) {
            //求 B-i弧心角
            double bAngle = Math.acos((cl1 / 2 - dis) / r1);
            //求dis + d1处弧心角

            double bToiAngle = Math.acos((cl1 / 2 - values.get(i) - dis) / r1);
            Double S1;
            // Both angles use dis before this spacing is added, so S1 covers this spacing alone.
            // The equal-angle branch is reached only for a zero spacing.
            if (bAngle == bToiAngle) {
                S1 = r1 * Math.abs(Math.PI - bAngle - bToiAngle);
            } else {
                S1 = r1 * Math.abs(bAngle - bToiAngle);
            }
            dis += values.get(i);

            // The height uses the advanced dis, the far end of this spacing.
            Double H = Math.sqrt(r1 * r1 - (cl1 / 2 - dis) * (cl1 / 2 - dis)) - r1 + ch1;
            addRow(String.format("%d", i + 1), Math.abs(H), S1);
        }
        table.setContentData(rows);
        return true;
    }

    public boolean computeDistance(CellStore store) {
        Double cl1 = store.getNumber("cl");
        Double d1 = store.getNumber("d");
        Double l1 = store.getNumber("l");
        Double n = store.getNumber("select");
        if (n == null) {
            n = 0d;
        }
        int selectRow = n.intValue();  //选择基点
        // l is checked because computeDistanceFromEnd subtracts from it for distances past the
        // midpoint.
        if (l1 == null) {
            ToastUtils.show(this.getContext(), "请重新输入任意两个圆弧参数！");
            return false;
        }
        if (d1 == null) {
            ToastUtils.show(this.getContext(), "请输入指定距离d!");
            return false;
        }
        switch (selectRow) {
            case 0:
                // The limits match computeSpacedValues: at most half the chord from the midpoint,
                // at most the whole chord from the end. Other select values fall through and
                // return true with no result written.
                if (d1 > cl1 / 2) {
                    ToastUtils.show(this.getContext(), "您输入的距离已经超出了圆弧的范围");
                    return false;
                } else {
                    return computeDistanceFromMidpoint(store);
                }
            case 1:
                if (d1 > cl1) {
                    ToastUtils.show(this.getContext(), "您输入的距离已经超出了圆弧的范围");
                    return false;
                } else {
                    return computeDistanceFromEnd(store);
                }
        }
        return true;
    }
}
