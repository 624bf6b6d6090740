/*
 * Builds one right-triangle node. At check time it chooses formulas from whichever two of height
 * h, base s, angle a and slant l were entered. check adds formulas for the two missing values and
 * copies the expressions of the first two formula names into the hidden results ra and rb. It then
 * adds the height onto the slant, perimeter, area, inradius and circumradius. Only if the whole
 * FormulaList validates are the values of those first two names copied into ra and rb.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.formula2.FormulaCell;
import app.formula2.FormulaList;
import app.util.ToastUtils;
import app.formula3.FormulaBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

//三角函数
public class TriangleFormula extends FormulaBase implements BasePanel.Checker {
    public String height = "高度";
    public String base = "底边";
    public String angle = "角度";
    public String slant = "斜边";
    public String slantHeight = "斜边上的高";
    public String perimeter = "三角形周长";
    public String area = "三角形面积";
    public String inradius = "三角形内切圆半径r";
    public String circumradius = "三角形外切圆半径R";
    public String hint = "请您输入任意两个数值进行计算";

    @Override
    public void setup() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_triangle;
        {
            LabelItem tips = new LabelItem(hint);
            node.appendParam(tips);
            NumberInputItem h = new NumberInputItem(height);
            node.appendParam(h.setName("h"));
            NumberInputItem s = new NumberInputItem(base);
            node.appendParam(s.setName("s"));
            CheckBoxItem a = new CheckBoxItem(angle, true, 2);
            node.appendParam(a.setName("a"));
            NumberInputItem l = new NumberInputItem(slant);
            node.appendParam(l.setName("l"));

            //数值展示,计算结果放这里
            ValueItem ra = new ValueItem("ra");
            ra.setShown(false);
            node.appendResult(ra);
            ValueItem rb = new ValueItem("rb");
            rb.setShown(false);
            node.appendResult(rb);
            ValueItem lh = new ValueItem(slantHeight);
            lh.setName("lh");
            node.appendResult(lh);
            ValueItem c = new ValueItem(perimeter);
            c.setName("zc");
            node.appendResult(c);
            ValueItem area = new ValueItem(this.area);
            area.setName("area");
            node.appendResult(area);
            ValueItem r = new ValueItem(inradius);//三角形内切圆半径r
            r.setName("r");
            node.appendResult(r);
            ValueItem R = new ValueItem(circumradius);//三角形外切圆半径R
            R.setName("R");
            node.appendResult(R);
        }
        node.setHasRecord(true);
        this.nodes.add(node);
    }

    /**
     * Returns false, with a toast, unless exactly two inputs are given. It also returns false when
     * validation fails, and returns true after ra and rb receive their values.
     */
    @Override
    public boolean check(CellStore store) {
        //初始化
        FormulaList formulas = new FormulaList(store);
        List<Double> input = new ArrayList<>();//展示输入参数
        Double h = store.getNumber("h");
        Double s = store.getNumber("s");
        Double a = store.getNumber("a");
        Double l = store.getNumber("l");

        //统计未输入的参数个数
        input.add(h);
        input.add(s);
        input.add(a);
        input.add(l);
        int count=0;
        for(Double d: input){
            if(d==null)count++;
        }
        // count is the number of empty inputs, so 2 means exactly two of the four were entered.
        // Counts of 0, 1, 3 or 4 are rejected.
        if(count != 2){
            ToastUtils.show(getContext(),"只需输入任意两个数值进行计算");
            return false;
        }

        //通过输入的参数选择公式
        if (bothPresent(s, a)) {
            formulas.addFormula("h", "tan(a)×s");
            formulas.addFormula("l", "s/cos(a)");
        }
        if (bothPresent(s, h)) {
            // For s=3 and h=4, this adds a = atan(4/3) and l = √(9+16) = 5.
            formulas.addFormula("a", "atan(h/s)");
            formulas.addFormula("l", "√(s^2+h^2)");
        }
        if (bothPresent(s, l)) {
            formulas.addFormula("a", "acos(s/l)");
            formulas.addFormula("h", "√(l^2-s^2)");
        }
        if (bothPresent(a, h)) {
            formulas.addFormula("s", "h/tan(a)");
            formulas.addFormula("l", "h/sin(a)");
        }
        if (bothPresent(a, l)) {
            formulas.addFormula("s", "cos(a)×l");
            formulas.addFormula("h", "sin(a)×l");
        }
        if (bothPresent(h, l)) {
            formulas.addFormula("a", "asin(h/l)");
            formulas.addFormula("s", "√(l^2-h^2)");
        }

        //把前两个计算项填到ra,rb
        FormulaCell ra = store.find("ra");
        FormulaCell rb = store.find("rb");
        FormulaCell[] input2 = {ra, rb};
        // Only the first two names this set yields are mapped, in order, to ra and rb.
        Set<String> keys = formulas.getNames();
        int index = 0;
        for (String key : keys) {
            if (index < 2) {
                // 记录有结果的行
                input2[index].setExpression(store.getExpression(key));
            }
            index++;
        }

        //刷新其他参数
        formulas.addFormula("lh", "sin(a)×s");
        // Continuing the example, zc=12, area=6 and p=6, so r=1 and R = 4×5×3/24 = 2.5.
        formulas.addFormula("zc", "h+l+s");
        formulas.addFormula("area", "h×s/2");
        // p is the half perimeter. It has no result item in setup and is used only by r.
        formulas.addFormula("p", "(h+l+s)/2");
        //r = area/(p)
        formulas.addFormula("r", "area/p");
        //R = (a*b*c)/(4*area);
        formulas.addFormula("R", "h*l*s/(4*area)");

        //结果
        if (formulas.validateAll(this.getContext())) {
            //显示计算结果
            int index2 = 0;
            // Walks keys the same way as the first loop, this time copying each name's value text.
            for (String key : keys) {
                if (index2 < 2) {
                    // 记录有结果的行
                    input2[index2].setValue(store.getValueText(key));
                }
                index2++;
            }
            return true;
        }
        return false;
    }

    public boolean bothPresent(Double a, Double b) {
        return a != null && b != null;
    }
}
