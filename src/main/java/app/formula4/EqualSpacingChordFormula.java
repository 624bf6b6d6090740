/*
 * Sets up a three-tab ellipse layout calculator whose tabs share semi-axes A and B, and checks
 * each tab's input through the panel Checker hook before evaluation. build adds A and B as shared
 * inputs, then three nodes: equal division through a loop config, a fixed distance that gives one
 * height, and a list of consecutive spacings that fills a table. check reads the current tab index
 * by casting panel to TabPanel. For the fixed-distance tab it computes h itself and writes it into
 * the store. For the spacing-list tab it fills rows and hands them to table.
 */
package app.formula4;

import android.app.Activity;
import android.graphics.Color;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.BasePanel;
import com.melririx.worksite.project.formula.componet.panel.TabPanel;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.LabelItem;
import com.melririx.worksite.project.formula.widget.LoopConfig;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.PlainItem;
import com.melririx.worksite.project.formula.widget.TableItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import java.util.ArrayList;

import app.formula.FormulaNode;
import app.formula2.CellStore;
import app.util.NumberFormatter;
import app.util.ToastUtils;
import app.platform.DisplayUtil;
import app.platform.PrecisionPreferences;
import app.formula3.FormulaBase;

public class EqualSpacingChordFormula extends FormulaBase implements BasePanel.Checker
{
    public static String majorAxisLabel = "椭圆长半轴a";
    public static String minorAxisLabel = "椭圆短半轴b";
    public TableItem table;
	public PlainItem lengthInput;
	
	@Override
	public boolean check(CellStore store) {
		Double A = store.getNumber("A");
		Double B = store.getNumber("B");
		if (A == null || B == null) {
			ToastUtils.show(getContext(), "请输入椭圆的数据！");
			return false;
		}
		
		switch (((TabPanel) panel).getCurrentIndex()) {
			case 0:
				if (store.getNumber("n")== null) {
					ToastUtils.show(getContext(), "请输入等分数n!");
					return false;
				}
				break;
			case 1:
				Double d = store.getNumber("d");
				if (d == null) {
					ToastUtils.show(getContext(), "请输入指定距离d!");
					return false;
				}
				// A distance beyond the major semi-axis would put the point outside the ellipse
				// and make the root below negative, so it is rejected here.
				if (d > A) {
					ToastUtils.show(getContext(), "您输入的距离已经超出了椭圆的范围");
					return false;
				}
				// This is the height on the ellipse at distance d from the center, b·√(1-(d/a)²):
				// A=5, B=3 and d=4 give √(9-5.76) = 1.8.
				double h = Math.sqrt(B * B - B * d / A * (B * d / A));
				store.setNumber("h", h);
				break;
			case 2:
				// Rows are cleared first so that a repeated check does not append to the previous
				// table.
				if (rows != null)
					rows.clear();
				ArrayList<Double> ds = store.find("ds").getList();
				if (ds == null)
					return false;
				double sum = 0;
                for (Double l : ds)
					sum += l;
				if (sum > A) {
					ToastUtils.show(getContext(), "您输入的间距总和已经超出了椭圆！");
					return false;
				}
				double lsum = 0;
				// Heights use the running total of spacings, so each row is measured from the
				// center. For example, spacings 1 and 2 with A=5 and B=3 give heights ≈2.94 at
				// distance 1 and 2.4 at distance 3.
				for (int i = 0; i < ds.size(); i++) {
                    lsum += ds.get(i);
                    double hs = Math.sqrt(B * B - B * lsum / A * (B * lsum / A));
                    addRow(String.format("%d", i + 1), Math.abs(hs));
                }
				table.setContentData(rows);
				break;
		}
		return true;
	}
	
    @Override
    public void build() {
        FormulaNode info = new FormulaNode();
        info.appendParam(new NumberInputItem(majorAxisLabel).setName("A"));
        info.appendParam(new NumberInputItem(minorAxisLabel).setName("B"));
        addInputs(info);

        FormulaNode equal = new FormulaNode();
        equal.setTitle("等距放样");
        equal.appendParam(new ImageItem("", R.mipmap.bk_ovalaverage1));
        equal.appendParam(new NumberInputItem("等分数n").setName("n"));
        // Unlike the other two tabs, this tab gets its heights from the loop config's expressions;
        // check only makes sure that n is present.
        equal.appendResult(new LoopConfig("等分弦高", "1", "n-1", "2*A/n","a", "√(B^2-(B*(A-a)/A)^2)", "h%d"));

        FormulaNode fixed = new FormulaNode();
        fixed.setTitle("定距求高");
        fixed.appendParam(new ImageItem("", R.mipmap.bk_ovalaverage2));
        fixed.appendParam(new NumberInputItem("指定距离").setName("d"));
        fixed.appendResult(new ValueItem("对应弦高").setName("h"));

        FormulaNode boundary = new FormulaNode();
        boundary.setTitle("连续间距");
        boundary.appendParam(new ImageItem("", R.mipmap.bk_ovalaverage3));
       	lengthInput = new PlainItem("输入连续的间距值");
		lengthInput.setName("ds");
		boundary.appendParam(lengthInput);
        int screenWidth = DisplayUtil.getInstance().getScreenWidth((Activity) getContext());
        int padding = DisplayUtil.getInstance().dpToPx(35.0F);
        int mw = screenWidth - padding;
        // The table width starts as the screen width minus 35dp of padding and is then passed
        // through calcTableWidth.
        mw = DisplayUtil.getInstance().calcTableWidth(mw);
        String[] titleData = new String[]{"序号", "各间距高H"};
        table = new TableItem("放样数据");
        table.setMinWidth(mw);
        table.setTitleData(titleData);
        boundary.appendResult(new LabelItem("放样数据顺序请参考上面图中图标顺序", Color.parseColor("#618EF5"), 16));
        boundary.appendResult(table);

        nodes.add(equal);
        nodes.add(fixed);
        nodes.add(boundary);
    }

    @Override
	public void onAttach() {
		super.onAttach();
		((TabPanel) panel).setShared(false);
	}
	/**
	 * Table rows of [index, formatted height]. check rebuilds them on the spacing-list tab and
	 * passes them to table.
	 */
	public ArrayList<ArrayList<String>> rows = new ArrayList<>();
	public void addRow(String title, double col) {
        ArrayList<String> row = new ArrayList<>(3);
		// The height is formatted with the precision currently held by PrecisionPreferences before
		// it goes into the row.
		String text = NumberFormatter.format(col, PrecisionPreferences.getInstance().getPrecision());
		row.add(title);
		row.add(text);
		rows.add(row);
	}
}
