/*
 * Builds one settings-row view. The constructor inflates a layout into this RelativeLayout, looks
 * up its left icon, two texts, right icon and bottom line, then reads the cs_ and show_ XML
 * attributes to fill them in. The five child views are public fields set by initView, so
 * applyAttributes and the setters only work after initView has run.
 */
package tino.library.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomSettingItem extends RelativeLayout {

	public static final String TAG = "CustomSettingItem";

	public ImageView leftIcon;
	public TextView leftText;
	public TextView rightText;
	public ImageView rightIcon;
	public View bottomLine;

	public CustomSettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	/**
	 * Inflating with this as root attaches the layout's children to this view and returns this, so
	 * view is this itself and each lookup searches the newly added children.
	 */
	public final void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.custome_setting, this);

		leftIcon = (ImageView) view.findViewById(R.id.cs_iv_left);
		leftText = (TextView) view.findViewById(R.id.cs_tv_left);
		rightText = (TextView) view.findViewById(R.id.cs_tv_right);
		rightIcon = (ImageView) view.findViewById(R.id.cs_iv_right);
		bottomLine = view.findViewById(R.id.cs_line);
		applyAttributes(context, attrs);
	}

	/**
	 * Each attribute that is absent falls back to a default: ic_back for the left icon, null for
	 * both texts, and false for all three show flags, so by default the bottom line, left icon and
	 * arrow are GONE.
	 */
	public void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomSettingItem);
		// Get values
		int leftIconRes = attributes.getResourceId(R.styleable.CustomSettingItem_cs_left_icon, R.drawable.ic_back);
		String left_text = attributes.getString(R.styleable.CustomSettingItem_cs_left_text);
		String right_text = attributes.getString(R.styleable.CustomSettingItem_cs_right_text);

		boolean show_bottom_line = attributes.getBoolean(R.styleable.CustomSettingItem_show_bottom_line, false);
		boolean show_left_icon = attributes.getBoolean(R.styleable.CustomSettingItem_show_left_icon, false);
		boolean show_right_arrow = attributes.getBoolean(R.styleable.CustomSettingItem_show_right_arrow, false);
		String value = "init() called with: show_bottom_line = [" + show_bottom_line + "]";
		// Update the views with attributes
		leftText.setText(left_text);
		rightText.setText(right_text);
		leftIcon.setImageResource(leftIconRes);
		// The right icon is always the fixed arrow drawable; only its visibility comes from
		// show_right_arrow.
		rightIcon.setImageResource(R.drawable.ic_right_arrow);
		bottomLine.setVisibility(show_bottom_line ? View.VISIBLE : View.GONE);
		leftIcon.setVisibility(show_left_icon ? View.VISIBLE : View.GONE);
		rightIcon.setVisibility(show_right_arrow ? View.VISIBLE : View.GONE);
	}

	public void setLeftText(String textRes) {
		leftText.setText(textRes);
	}

	public void setRightText(String textRes) {
		rightText.setText(textRes);
	}

}
