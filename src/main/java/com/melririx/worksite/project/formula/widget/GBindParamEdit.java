/*
 * Binds a GEditText to a FormulaCell in both directions: typing stores the text as the cell's
 * value, and cell notifications rewrite the text, with numeric text formatted to the preference
 * precision. Each direction detaches the other's listener while it writes, so the two do not feed
 * each other in a loop. A delete badge appears beside non-empty text and clears the text when
 * tapped, and detach() stops cell notifications.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.formula2.FormulaCell;
import app.platform.PrecisionPreferences;
import app.util.NumberFormatter;
import app.util.StringUtils;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.view.GEditText;

import java.util.Observable;
import java.util.Observer;

public class GBindParamEdit extends RelativeLayout implements TextWatcher, Observer {
	public FormulaCell param = null;
	public Context context = null;
	public GEditText editText = null;
	public BadgeView badgeView = null;
	public int precision  = 3;

	public GBindParamEdit(Context context, FormulaCell param) {
		super(context);
		this.context = context;
		this.param = param;
		initView();
	}

	public GBindParamEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Instances inflated from XML build their own cell from the view tag, cast to String.
		param = new FormulaCell((String) getTag());
		initView();
	}

	public GBindParamEdit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		param = new FormulaCell((String) getTag());
		initView();
	}

	private void setBadgeView(View targetView) {
		badgeView = new BadgeView(context);
		badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		badgeView.setBackgroundResource(R.mipmap.gs_ic_del);
		badgeView.setText("");
		badgeView.setTargetView(targetView);
		badgeView.setVisibility(View.GONE);

		// Clearing the text goes through afterTextChanged, which also sets the cell value to null.
		badgeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (editText != null) {
					editText.setText("");
				}
				badgeView.setVisibility(View.GONE);
				editText.requestFocus();
			}
		});
	}

	public void detach() {
		if (param != null) {
			param.deleteObserver(this);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (param == null) {
			return;
		}
		// Empty text sets the cell value to null without detaching this observer first.
		if (StringUtils.isEmpty(s.toString())) {
			param.setValue(null);
			if (badgeView != null) {
				badgeView.setVisibility(View.GONE);
			}
			return;
		}

		if (badgeView != null) {
			if (!badgeView.isShown()) {
				badgeView.setVisibility(View.VISIBLE);
			}
		}
		// Detaching around setValue stops the cell's notification from calling update and
		// rewriting the text mid-typing; the observer is re-added afterwards even if it was not
		// registered before.
		param.deleteObserver(this);
		param.setValue(s.toString());
		param.addObserver(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public GEditText getEditText() {
		return editText;
	}

	public void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.bind_with_param_edit, this, true);
		editText = (GEditText) findViewById(R.id.bindwithparamedit);
		editText.addTextChangedListener(this);

		if (param != null) {
			param.addObserver(this);
		}

		setBadgeView(editText);
		// Replaces the default of 3; update uses it when formatting numeric cell text.
		precision = PrecisionPreferences.getInstance().getPrecision();
	}

	public FormulaCell getParam() {
		return this.param;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Keeps the cursor at the end after every change, including text written by update.
		int length = s.length();
		editText.setSelection(length);
	}

	@Override
	public void update(Observable observable, Object data) {
		String text = this.param.getText();
		// Null cell text clears the field with the watcher still attached, so afterTextChanged
		// runs and sets the cell value to null.
		if (text == null) {
			editText.setText("");
			return;
		}
		// The watcher is removed so the formatted text written next is not stored back into the
		// cell.
		editText.removeTextChangedListener(this);
		if (StringUtils.isNumeric(text)) {
			text = NumberFormatter.formatText(text, precision);
		}

		editText.setText(text);
		if (badgeView != null) {
			if (!badgeView.isShown()) {
				badgeView.setVisibility(View.VISIBLE);
			}
		}
		editText.addTextChangedListener(this);
	}
}
