/*
 * Builds four grid-square earthwork nodes, one for each count of corner points, and adds them
 * through addNode in order: one, two, three, then four corners. Each node has its own title,
 * image, inputs and volume results. The single node variable is reassigned to a fresh FormulaNode
 * after each add, so every node keeps its own inputs. Input labels such as h1 are mapped to
 * expression names such as ha. The expressions here use * and ^ rather than ×.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;
import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class GridPitFormula extends FormulaBase {
    //方格网
    @Override
    public void setup() {
        FormulaNode node = new FormulaNode();
        node.setTitle("一个角点");
        node.setHasRecord(true);
        //一个角点
        {
            node.imageid = R.mipmap.bk_fanggewang1;
            node.appendParam(new NumberInputItem("h3")
                    .setName("hc"));
            node.appendParam(new NumberInputItem("b"));
            node.appendParam(new NumberInputItem("c"));
            node.appendResult(new ValueItem("填方或挖方体积").
                    setName("v"));
            // With b=2, c=3 and hc=0.6, the volume is 2×3×0.6/6 = 0.6.
            node.putExpress("v", "b*c*hc/6");
        }
        this.addNode(node);

        //两个角点
        node = new FormulaNode();
        node.setTitle("两个角点");
        node.setHasRecord(true);
        {
            node.imageid = R.mipmap.bk_fanggewang2;
            node.appendParam(new LabelItem("a为方格边长"));
            node.appendParam(new NumberInputItem("a"));
            node.appendParam(new NumberInputItem("h1").setName("ha"));
            node.appendParam(new NumberInputItem("h2").setName("hb"));
            node.appendParam(new NumberInputItem("h3").setName("hc"));
            node.appendParam(new NumberInputItem("h4").setName("hd"));

            node.appendResult(new ValueItem("填方体积")
                    .setName("va"));
            node.appendResult(new ValueItem("挖方体积").setName("vb"));

            //A*A*(HC*HC/(HC+HD) + HA*HA/(HA+HB) )/4
            node.putExpress("va", "a^2*(hc^2/(hc+hd)+ha^2/(ha+hb))/4");
            // With a=10 and all four heights equal to 1, each fraction is 1/2, so va and vb both
            // come to 100×1/4 = 25. Because ha+hb and hc+hd appear as divisors, neither pair may
            // sum to zero.
            node.putExpress("vb", "a^2*(hd^2/(hc+hd)+hb^2/(ha+hb))/4");
        }
        this.addNode(node);

        //三个角点
        node = new FormulaNode();
        node.setTitle("三个角点");
        node.setHasRecord(true);
        {
            node.imageid = R.mipmap.bk_fanggewang3;
            node.appendParam(new LabelItem("a为方格边长"));
            node.appendParam(new NumberInputItem("a"));
            node.appendParam(new NumberInputItem("h1").setName("ha"));
            node.appendParam(new NumberInputItem("h2").setName("hb"));
            node.appendParam(new NumberInputItem("h4").setName("hd"));
            node.appendParam(new NumberInputItem("b"));
            node.appendParam(new NumberInputItem("c"));

            // With a=10, b=4, c=5 and ha+hb+hd=1.5, the volume is (100-10)×1.5/5 = 27.
            node.appendResult(new ValueItem("填方或挖方体积").
                    setName("v"));
            //(A*A-B*C/2)*(HA+HB+HD)/5
            node.putExpress("v", "(a^2-b*c/2)*(ha+hb+hd)/5");
        }
        this.addNode(node);

        //四个角点
        node = new FormulaNode();
        node.setTitle("四个角点");
        node.setHasRecord(true);
        {
            node.imageid = R.mipmap.bk_fanggewang4;
            node.appendParam(new LabelItem("a为方格边长"));
            node.appendParam(new NumberInputItem("a"));
            node.appendParam(new NumberInputItem("h1").setName("ha"));
            node.appendParam(new NumberInputItem("h2").setName("hb"));
            node.appendParam(new NumberInputItem("h3").setName("hc"));
            node.appendParam(new NumberInputItem("h4").setName("hd"));

            // With a=10 and the four heights summing to 2, the volume is 100×2/4 = 50.
            node.appendResult(new ValueItem("填方或挖方体积").
                    setName("v"));
            //A*A*(HA+HB+HC+HD)/4
            node.putExpress("v", "a^2*(ha+hb+hc+hd)/4");
        }
        this.addNode(node);
    }
}
