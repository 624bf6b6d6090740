/*
 * One calculator node is defined here. Inputs named a, b and c feed named expressions, and each
 * result item is matched to its expression by the same name. p has no result item; it is an
 * intermediate value used only by the area expression s, and C is derived from A and B rather than
 * computed directly.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.CheckBoxItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

/**
 * 任意三角形：由三边 a、b、c 求三个内角（余弦定理，角度制）、周长和面积（海伦公式）。Example sides 3,
 * 4, 5 give angles about 36.87°, 53.13° and 90°, perimeter 12 and area 6.
 */
public class IrregularTriangleFormula extends FormulaBase {
    /**
     * These are display labels only. The names given by setName are what the expressions refer to.
     */
    public static String sideA = "边长a";
    public static String sideB = "边长b";
    public static String sideC = "边长c";
    public static String angleA = "角A";
    public static String angleB = "角B";
    public static String angleC = "角C";
    public static String perimeterLabel = "周长";
    public static String areaLabel = "面积";

    @Override
    public void build() {
        FormulaNode node = new FormulaNode();
        node.imageid = R.mipmap.bk_irthree;
        node.appendParam(new NumberInputItem(sideA).setName("a"))
            .appendParam(new NumberInputItem(sideB).setName("b"))
            .appendParam(new NumberInputItem(sideC).setName("c"))
            .appendResult(new CheckBoxItem(angleA, false).setName("A"))
            .appendResult(new CheckBoxItem(angleB, false).setName("B"))
            .appendResult(new CheckBoxItem(angleC, false).setName("C"))
            .appendResult(new ValueItem(perimeterLabel).setName("z"))
            .appendResult(new ValueItem(areaLabel).setName("s"))
            .putExpress("A", "acos((b×b+c×c-a×a)/(2×b×c))")
            .putExpress("B", "acos((a×a+c×c-b×b)/(2×a×c))")
            .putExpress("C", "180-A-B")
            .putExpress("z", "a+b+c")
            .putExpress("p", "(a+b+c)/2")
            .putExpress("s", "√(p×(p-a)×(p-b)×(p-c))");
        node.setHasRecord(true);
        addNode(node);
    }
}
