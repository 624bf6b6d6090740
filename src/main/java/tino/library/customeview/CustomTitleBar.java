/*
 * Provides a title bar view that inflates its own layout, keeps its back icon, title, right text,
 * right icon and bottom line as public fields, and fills them from the ct_ XML attributes during
 * construction. Callers then change the title or attach click listeners to the left icon, right
 * icon or right text through the setters. Those setters rely on initView having already found the
 * views.
 */
package tino.library.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A custom view used as a title bar. Icons, texts, text colors and the bottom line are set via the
 * custom "ct_" XML attributes. ct_left_icon and ct_right_icon are drawable resources.
 */
public class CustomTitleBar extends RelativeLayout {

	public ImageView backIcon;
	public TextView titleView;
	public TextView moreText;
	public ImageView moreIcon;
	public View bottomLine;

	/**
	 * Fallback for both text colors when ct_title_color or ct_right_text_color is absent; field
	 * initializers run before the constructor calls initView, so applyAttributes can already read
	 * it.
	 */
	public int defaultTextColor = Color.parseColor("#ffffffff");

	public CustomTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public final void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.custome_titlebar, this);

		backIcon = (ImageView) view.findViewById(R.id.iv_back);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		moreText = (TextView) view.findViewById(R.id.tv_more);
		moreIcon = (ImageView) view.findViewById(R.id.iv_more);
		bottomLine = view.findViewById(R.id.view_line);
		applyAttributes(context, attrs);
	}

	/**
	 * Both icons default to resource id 0 when their attribute is absent, and that 0 is passed on
	 * to setImageResource unchanged.
	 */
	public void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
		// Get value
		int res_left_icon = attributes.getResourceId(R.styleable.CustomTitleBar_ct_left_icon, 0);
		int res_right_icon = attributes.getResourceId(R.styleable.CustomTitleBar_ct_right_icon, 0);

		String title = attributes.getString(R.styleable.CustomTitleBar_ct_title);
		int title_color = attributes.getColor(R.styleable.CustomTitleBar_ct_title_color, defaultTextColor);
		String right_text = attributes.getString(R.styleable.CustomTitleBar_ct_right_text);
		int right_text_color = attributes.getColor(R.styleable.CustomTitleBar_ct_right_text_color, defaultTextColor);
		boolean showBottomLine = attributes.getBoolean(R.styleable.CustomTitleBar_ct_show_bottom_line, false);
		// All values are copied out before recycle, since the TypedArray must not be read once it
		// has been returned.
		attributes.recycle();
		// Update the views
		titleView.setText(title);
		titleView.setTextColor(title_color);
		moreText.setText(right_text);
		moreText.setTextColor(right_text_color);
		backIcon.setImageResource(res_left_icon);
		moreIcon.setImageResource(res_right_icon);
		bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
	}

	// *** Public help method

	public void setLeftIconOnClickListener(OnClickListener onClickListener) {
		backIcon.setOnClickListener(onClickListener);
	}

	public void setRightIconOnClickListener(OnClickListener onClickListener) {
		moreIcon.setOnClickListener(onClickListener);
	}

	public void setRightTextOnClickListener(OnClickListener onClickListener) {
		moreText.setOnClickListener(onClickListener);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
