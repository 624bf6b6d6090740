/*
 * Builds three separate sections for a frustum, for volume, surface area and lateral area. Each
 * section declares its own inputs, so a value typed in one section is not shared with another even
 * where cell names such as uar and dar repeat.
 */
package app.formula4;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

public class PrismFrustum extends FormulaBase {
    public static String topBaseArea = "棱台上底面积";
    public static String bottomBaseArea = "棱台下底面积";
    public static String height = "棱台高";
    public static String slantHeight = "棱台侧面高";
    public static String topPerimeter = "棱台上底周长";
    public static String bottomPerimeter = "棱台下底周长";
    public static String volume = "棱台体积";
    public static String surfaceArea = "棱台表面积";
    public static String lateralArea = "棱台侧面积";
    @Override
    public void buildSections() {
        FormulaNode node1 = new FormulaNode();
        node1.imageid = R.mipmap.bk_lengtai;
        node1.setTitle("体积");
        // For uar = 4, dar = 16, h = 3: v = (4 + 16 + √64)×3/3 = 28.
        node1.appendParam(new NumberInputItem(topBaseArea).setName("uar"))
            .appendParam(new NumberInputItem(bottomBaseArea).setName("dar"))
            .appendParam(new NumberInputItem(height).setName("h"))
            .appendResult(new ValueItem(volume).setName("v"))
            .putExpress("v", "(uar+dar+√(uar×dar))×h/3")
        ;

        FormulaNode node2 = new FormulaNode();
        node2.setTitle("表面积");
        // The surface area is both base areas plus the lateral area. With up = 8, dp = 16, sh = 5,
        // uar = 4 and dar = 16, sar = 4 + 16 + 60 = 80.
        node2.appendParam(new NumberInputItem(topPerimeter).setName("up"))
            .appendParam(new NumberInputItem(bottomPerimeter).setName("dp"))
            .appendParam(new NumberInputItem(slantHeight).setName("sh"))
            .appendParam(new NumberInputItem(topBaseArea).setName("uar"))
            .appendParam(new NumberInputItem(bottomBaseArea).setName("dar"))
            .appendResult(new ValueItem(surfaceArea).setName("sar"))
            .putExpress("sar", "(uar+dar+(up+dp)×sh/2)")
        ;

        FormulaNode node3= new FormulaNode();
        node3.setTitle("侧面积");
        // With the same up = 8, dp = 16 and sh = 5, sa = 24×5/2 = 60.
        node3.appendParam(new NumberInputItem(topPerimeter).setName("up"))
            .appendParam(new NumberInputItem(bottomPerimeter).setName("dp"))
            .appendParam(new NumberInputItem(slantHeight).setName("sh"))
            .appendResult(new ValueItem(lateralArea).setName("sa"))
            .putExpress("sa", "(up+dp)×sh/2")
        ;

        node1.setHasRecord(true);
        node2.setHasRecord(true);
        node3.setHasRecord(true);
        sections.add(node1);
        sections.add(node2);
        sections.add(node3);
    }
}
