/*
 * Base for a form control bound to one FormulaCell (currentRecord) and optional extra cells
 * (records), laid out in a horizontal rootLayout that the constructor creates. build() runs
 * buildContent() and then buildView(). buildView() finds every EditText under rootLayout, tags it
 * with the current record's key and hands it to the panel keyboard. It reads the record and panel
 * at the moment it runs, so bindRecord() and setPanel() have to come before build() for these to
 * apply. The widget observes its current record and rewrites the label on notification code 1.
 * saveState()/restoreState() copy cell text to and from a Bundle keyed by each cell's key.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.formula2.Formula;
import app.formula2.FormulaCell;
import app.platform.DisplayUtil;
import app.platform.PrecisionPreferences;
import app.util.NumberFormatter;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.panel.CommonPanel;
import com.melririx.worksite.project.formula.data.UserRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 表单控件基类
 */
public class BaseWidget implements Observer {

	/**
	 * 结果精度
	 */
	public int columns = 3;
	public WidgetConfig config;
	/**
	 * Placeholder cell built from "null" until bindRecord() replaces it; buildView() tags
	 * EditTexts with whichever cell is here at that moment.
	 */
	public FormulaCell currentRecord = new FormulaCell("null");
	public TextView labelView;
	public CommonPanel panel;
	public List<FormulaCell> records;
	public LinearLayout rootLayout;
	public Context context;
	/**
	 * Measured pixel width of the label text. createRow() adds to it and compares it with a dp
	 * limit, and subclasses read it through getLabelWidth().
	 */
	public float labelWidth = 0;
	public static float marginDp = 5,
			//内边距
			paddingDp = 5;


	public BaseWidget(Context context, WidgetConfig config) {

		this.context = context;
		this.config = config;
		initContainer();
		// Overrides the default of 3 with the precision from preferences; getPrecision() returns
		// this same value.
		columns= PrecisionPreferences.getInstance().getPrecision();
	}

	public void setVisible(boolean isVisible) {
		rootLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 创建控件：先建内容，再绑定输入框。Subclasses that add their views in build() call
	 * super.build() last; the others override buildContent() or buildView().
	 */
	public void build() {
		buildContent();
		buildView();
	}

	public void buildContent() {
	}

	public boolean isVisible() {
		return rootLayout != null && rootLayout.getVisibility() == View.VISIBLE;
	}

	public int getPrecision() {
		return getColumns();
	}

	public void buildView() {
		if (rootLayout != null) {
			// Rebuilt on each call, so only the EditTexts present right now get tagged and bound.
			// Subclasses therefore add their views before calling super.buildView().
			editTexts = new ArrayList<>();
			collectEditTexts(rootLayout, editTexts);

			for (EditText edit : editTexts) {
				edit.setTag(currentRecord.getKey());
				// Without a panel the edits still get the tag but no keyboard binding.
				if(getPanel()!=null)
				getPanel().getKeyBoard().bindEditText(edit);
			}
		}
	}

	/**
	 * Empty or already numeric text comes back unchanged. Anything else is normalized, turned into
	 * an expression and evaluated, and the result is formatted by NumberFormatter at 10. If
	 * evaluation yields null, an error toast names the current record's expression and null is
	 * returned, so callers must handle null.
	 */
	public String normalizeInput(String text) {
		if (StringUtils.isEmpty(text) || StringUtils.isNumeric(text)) {
			return text;
		}
		Formula formula = new Formula();
		String format = StringUtils.toExpression(StringUtils.normalize(text));
		Double v = formula.evaluate(format);
		if (v != null) {
			String value = NumberFormatter.format(v, 10);
			return value;
		} else {
			ToastUtils.showError(context, String.format("%s输入数据不正确", currentRecord.getExpression()));
		}
		return null;
	}

	/**
	 * 校验控件数据是否合法，如果字符串尝试转化为数值并重新赋值
	 */
	public boolean validateRecord(FormulaCell record) {
		// Only string cells are checked; any other cell passes unchanged.
		if (record.isString()) {
			String text = record.getText();
			// Empty or numeric text passes as it is. Other text is evaluated and, on success, the
			// cell's value is replaced by the formatted number.
			if (!StringUtils.isEmpty(text) && !StringUtils.isNumeric(text)) {
				Formula formula = new Formula();
				String format = StringUtils.toExpression(StringUtils.normalize(text));
				Double v = formula.evaluate(format);
				if (v != null) {
					String value = NumberFormatter.format(v, 10);
					record.setValue(value);
				} else {
					// The toast names the current record's expression even when the failing cell
					// is one of the extra records.
					ToastUtils.showError(context, String.format("%s输入数据不正确", currentRecord.getExpression()));
					return false;
				}
			} else {
				return true;
			}
		}
		return true;
	}

	/**
	 * 给子控件一个修改布局的接口
     */
	public void onLayoutCreated(ViewGroup layout) {

	}

	public ArrayList<EditText> editTexts;

	/**
	 * Depth-first walk in child order. An EditText is collected and not descended into; any other
	 * ViewGroup is searched recursively.
	 */
	public void collectEditTexts(ViewGroup viewGroup, ArrayList<EditText> results) {
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof EditText) {
				results.add(((EditText) child));
			} else if (child instanceof ViewGroup) {
				collectEditTexts((ViewGroup) child, results);
			}
		}
	}

	/**
	 * 此控件关联的其它记录
	 */
	public void addRecord(FormulaCell record) {
		// Created lazily, so records stays null until the first addRecord(). The loops in
		// validateAll(), saveRecords() and restoreRecords() each check for null.
		if (records == null) {
			records = new ArrayList<FormulaCell>();
		}
		records.add(record);
	}

	public void addToContainer(View view) {
		if (rootLayout != null) {
			rootLayout.addView(view);
		}
	}

	public void addToContainer(View view, LinearLayout.LayoutParams params) {
		if (rootLayout != null) {
			rootLayout.addView(view, params);
		}
	}

	public void onAttached() {

	}

	public boolean validateAll() {
		boolean ok = validateRecord(currentRecord);
		if (records != null) {
			for (FormulaCell formulaCell : records) {
				// The validation call comes before && so every record is checked and shows its own
				// toast even after an earlier failure; with ok first, the rest would be skipped.
				ok = validateRecord(formulaCell) && ok;
			}
		}
		return ok;
	}

	public void bindRecord(FormulaCell record) {
		this.currentRecord = record;
		// Registers this widget as observer of the new cell; unbind() detaches from whichever cell
		// is current at that time.
		this.currentRecord.addObserver(this);
	}

	public void clear() {

	}

	public TextView getLabelView() {
		return labelView;
	}

	/**
	 * 创建一个标签行
	 * fullWidth 时标签固定宽度，否则自适应宽度；标签过长时容器改为竖直排列
	 * @param fullWidth  是否固定标签宽度
	 * @return 标签行
	 */
	public ViewGroup createRow(boolean fullWidth) {
		// Builds a row holding only the label. onLayoutCreated() runs before the label is added,
		// so subclasses see an empty row.
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setPadding(0, 0, 0, 0);

		onLayoutCreated(row); //让其他控件增加额外的布局
		LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pm.gravity = Gravity.CENTER_VERTICAL;
         pm.topMargin=0;
         pm.bottomMargin=0;
		row.setLayoutParams(pm);

		// With fullWidth the label is a fixed 80dp wide, otherwise it wraps its content; the
		// overflow limit below is 80dp or 100dp to match.
		int labelFixedWidth = fullWidth ? DisplayUtil.getInstance().dp2px(80) : ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams pm2 = new LinearLayout.LayoutParams(
				labelFixedWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		pm2.gravity = Gravity.CENTER_VERTICAL;

		labelView = new TextView(context);
		labelView.setText(config.label);
		labelView.setPadding(0, 0, 0, 0);
		labelView.setTextAppearance(context, R.style.gtext_style);
		Paint pint = labelView.getPaint(); //根据内容测量标签宽度
		// Example: if dp2px(80) gave 160 and the label measured 190px, the limit is passed. The
		// whole rootLayout, not this row, then switches to vertical and the label takes the full
		// width.
		labelWidth += pint.measureText(config.label);
		int maxWidth = fullWidth ? DisplayUtil.getInstance().dp2px(80) : DisplayUtil.getInstance().dp2px(100);

		if (labelWidth > maxWidth) {
			setOrientation(LinearLayout.VERTICAL);  //竖屏模式
			pm2.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		row.addView(labelView, pm2);

		return row;
	}

	public float getLabelWidth() {
		return labelWidth;
	}

	public CommonPanel getPanel() {
		return panel;
	}

	public int getColumns() {
		return columns;
	}

	public ViewGroup getContainer() {
		return rootLayout;
	}

	/**
	 * Fills the parent width with 3dp top and bottom margins, marginDp side margins and paddingDp
	 * horizontal padding.
	 */
	public void initContainer() {
		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.HORIZONTAL);

		int padding = DisplayUtil.getInstance().dp2px(paddingDp);//内边距
		int minHeight = DisplayUtil.getInstance().dp2px(45);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = DisplayUtil.getInstance().dp2px(3);
		params.bottomMargin = DisplayUtil.getInstance().dp2px(3);
		params.leftMargin = DisplayUtil.getInstance().dp2px(marginDp);
		params.rightMargin = DisplayUtil.getInstance().dp2px(marginDp);
		rootLayout.setPadding(padding, 0, padding, 0);
		rootLayout.setLayoutParams(params);
	}

	/**
	 * Values for the extra records are copied whatever their type, unlike restoreState(), which
	 * keeps the current record's text only when it is numeric.
	 */
	public void restoreRecords(Bundle bundle) {
		if (records != null) {
			for (FormulaCell formulaCell : records) {
				if (bundle.containsKey(formulaCell.getKey())) {
					formulaCell.setValue(bundle.get(formulaCell.getKey()));
				}
			}
		}
	}

	public void unbind() {
		if (currentRecord != null) {
			currentRecord.deleteObserver(this);
		}
	}

	public void restoreState(Bundle bundle) {
		// A saved non-numeric entry leaves the current record untouched.
		if (bundle.containsKey(currentRecord.getKey())) {
			String text = bundle.getString(currentRecord.getKey());
			if (StringUtils.isNumeric(text)) {
				currentRecord.setValue(text);
			}
		}
		restoreRecords(bundle);
	}

	/**
	 * Casts data to Integer, so notifications must carry an Integer code; any code other than 1 is
	 * ignored here.
	 */
	@Override
	public void update(Observable observable, Object data) {
		//表达式更新后重新设置标签
		if (observable instanceof FormulaCell) {
			FormulaCell record = (FormulaCell) observable;
			if (((Integer) data).intValue() == 1) {
				if (getLabelView() != null)
					getLabelView().setText(record.getExpression() + "=");
			}
		}

	}

	/**
	 * Text is stored under each cell's key, so two cells sharing a key overwrite each other in the
	 * Bundle.
	 */
	public void saveState(Bundle bundle) {
		bundle.putString(currentRecord.getKey(), currentRecord.getText());
		saveRecords(bundle);
	}

	public void saveRecords(Bundle bundle) {
		if (records != null) {
			for (FormulaCell formulaCell : records) {
				bundle.putString(formulaCell.getKey(), formulaCell.getText());
			}
		}
	}

	/**
	 * Changes the orientation of the whole rootLayout, not of a single row.
	 */
	public void setOrientation(int vertical) {
		if (rootLayout != null)
			rootLayout.setOrientation(vertical);
	}

	public void setPanel(CommonPanel panel) {
		this.panel = panel;

	}

	//平差变量导入文本框
	public void importRecord(UserRecord record){

	}

}
