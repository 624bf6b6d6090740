/*
 * Builds two foundation volume calculations, one after the other, reusing one FormulaNode
 * variable. Each node gets input items, a single result v and one expression, then goes to
 * addFormula. Inputs with captions such as a1, b1 and h1 get short names such as aa, ba and ha
 * through setName, and the expressions use those short names. The expressions also use a, b and h
 * directly, matching the captions of the items that get no setName.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

/**
 * 基础公式
 */

public class FoundationFormulas extends FormulaBase {
    @Override
    public void buildFormulas() {
        FormulaNode formula;

        // 独立桩基础体积公式
        formula = new FormulaNode();
        formula.imageid = R.mipmap.bk_dulizhuangjichu;
        formula.setTitle("独立桩基础");
        formula.setHasRecord(true);
        formula.appendParam(new NumberInputItem("a"));
        formula.appendParam(new NumberInputItem("b"));
        // Caption a1 is read by the expressions as aa, and b1 as ba. In the second node, a2 and a3
        // likewise become ab and ac.
        formula.appendParam(new NumberInputItem("a1").setName("aa"));
        formula.appendParam(new NumberInputItem("b1").setName("ba"));
        formula.appendParam(new NumberInputItem("h"));
        formula.appendParam(new NumberInputItem("h1").setName("ha"));
        formula.appendResult(new ValueItem("独立桩基础体积").setName("v"));
        // The volume is a bottom prism aa*ba*ha plus a frustum of height h-ha between the areas
        // aa*ba and a*b, using (A1+A2+√(A1·A2))/3. For example, aa=ba=2, ha=1, h=2 and a=b=1 give
        // 4+(4+1+2)/3 ≈ 6.33.
        formula.putExpress("v","aa*ba*ha+(h-ha)*(aa*ba+a*b+√(aa*ba*a*b))/3");
        formula.setHasRecord(true);
        addFormula(formula);

        // 杯型基础
        formula = new FormulaNode();
        formula.imageid = R.mipmap.bk_beixing;
        formula.setTitle("杯型基础");
        formula.setHasRecord(true);
        formula.appendParam(new NumberInputItem("a"));
        formula.appendParam(new NumberInputItem("b"));
        formula.appendParam(new NumberInputItem("a1").setName("aa"));
        formula.appendParam(new NumberInputItem("b1").setName("ba"));
        formula.appendParam(new NumberInputItem("a2").setName("ab"));
        formula.appendParam(new NumberInputItem("b2").setName("bb"));
        formula.appendParam(new NumberInputItem("a3").setName("ac"));
        formula.appendParam(new NumberInputItem("b3").setName("bc"));
        formula.appendParam(new NumberInputItem("h"));
        formula.appendParam(new NumberInputItem("h1").setName("ha"));
        formula.appendParam(new NumberInputItem("h2").setName("hb"));
        formula.appendParam(new NumberInputItem("h3").setName("hc"));
        formula.appendResult(new ValueItem("杯型基础体积").setName("v"));
        // The volume adds the block a*b*ha, the block hc*aa*ba and a prismoid of height hb written
        // as (A1+A2+(a+aa)(b+ba))/6. It then subtracts a term of height h built the same way from
        // ab, bb, ac and bc.
        formula.putExpress("v","a*b*ha+hc*aa*ba+hb*(a*b+aa*ba+(a+aa)*(b+ba))/6-h*(ab*bb+ac*bc+(ab+ac)*(bb+bc))/6");
        formula.setHasRecord(true);
        addFormula(formula);

    }
}
