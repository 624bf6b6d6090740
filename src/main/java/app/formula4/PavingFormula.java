/*
 * Builds one road paving node. Width and length in meters, together with three layer thicknesses,
 * give the asphalt, base and sub-base volumes. The base and sub-base volumes share one compaction
 * and loss percentage f (default 40). The asphalt volume is plain width times length times
 * thickness.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class PavingFormula extends FormulaBase
{
    public static final String baseCompactionLossLabel = "基层/底基层压实变化及损耗(%)";
    public static final String ditchThicknessLabel = "沥青厚度";
    public static final String baseThicknessLabel = "基层厚度";
    public static final String subBaseThicknessLabel = "底基层厚度";
    public static final String lengthLabel = "长度";
    public static final String unitMeterLabel = "单位:米";
    public static final String ditchVolumeLabel = "沥青体积";
    public static final String baseVolumeLabel = "基层体积";
    public static final String subBaseVolumeLabel = "底基层体积";
    public static final String widthLabel = "宽度";

    @Override
    public void build() {
        FormulaNode f_paving = new FormulaNode();
		f_paving.imageid = R.mipmap.paving;
		f_paving.appendParam(new NumberInputItem(widthLabel, unitMeterLabel).setName("w"));
		f_paving.appendParam(new NumberInputItem(lengthLabel, unitMeterLabel).setName("l"));
        f_paving.appendParam(new NumberInputItem(ditchThicknessLabel, unitMeterLabel).setName("ha"));
        f_paving.appendParam(new NumberInputItem(baseThicknessLabel, unitMeterLabel).setName("hb"));
        f_paving.appendParam(new NumberInputItem(subBaseThicknessLabel, unitMeterLabel).setName("hc"));
		// This single percentage f is applied to both the base and the sub-base results below.
		f_paving.appendParam(new NumberInputItem(baseCompactionLossLabel, 40d).setName("f"));
		f_paving.appendResult(new ValueItem(ditchVolumeLabel, getString(R.string.showCubicMeters)).setName("va"));
		f_paving.appendResult(new ValueItem(baseVolumeLabel, getString(R.string.showCubicMeters)).setName("vb"));
		f_paving.appendResult(new ValueItem(subBaseVolumeLabel, getString(R.string.showCubicMeters)).setName("vc"));
		// No loss factor is applied to the asphalt layer: w=10, l=100 and ha=0.05 give 50 cubic
		// meters.
		f_paving.putExpress("va", "w*l*ha"); 
        // The base volume is divided by 1-f/100: w=10, l=100, hb=0.2 and f=40 give 200/0.6 ≈
        // 333.33 cubic meters.
        f_paving.putExpress("vb", "(w*l*hb)/(1-f/100)");
        f_paving.putExpress("vc", "(w*l*hc)/(1-f/100)");
		f_paving.setHasRecord(true);
        addNode(f_paving);
    }

    
}
