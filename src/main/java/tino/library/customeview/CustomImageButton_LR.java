package tino.library.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A custom view that shows an image and a text. Text and image are set via the custom XML
 * attributes "cib_lr_text" and "cib_lr_image".
 */

public class CustomImageButton_LR extends LinearLayout {

	public Context context;
	public ImageView iconView = null;
	public TextView textView = null;

	/**
	 * The inflated layout must contain views img and text, or the setters below throw
	 * NullPointerException.
	 */
	public CustomImageButton_LR(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Typical way to inflate custom layout
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.image_button_lr, this, true);
		// Save the context for use in other methods
		this.context = context;
		// Initialize the views.
		iconView = (ImageView) findViewById(R.id.img);
		textView = (TextView) findViewById(R.id.text);
		// Apply attributes from xml
		applyAttributes(context, attrs);
	}

	/**
	 * Applies the attributes passed via XML.
	 */

	public void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomImageButton_LR);
		// Get values
		String text = attributes.getString(R.styleable.CustomImageButton_LR_cib_lr_text);
		// Falls back to ic_back when cib_lr_image is absent; an absent cib_lr_text gives null,
		// shown as empty text.
		int imageId = attributes.getResourceId(R.styleable.CustomImageButton_LR_cib_lr_image, R.drawable.ic_back);
		// Initialize the views.
		iconView = (ImageView) findViewById(R.id.img);
		textView = (TextView) findViewById(R.id.text);
		// Update the views with attributes
		iconView.setImageResource(imageId);
		textView.setText(text);
		// Must stay after every read from the array, which cannot be used once recycled.
		attributes.recycle();
	}

	// *** Public help methods

	public void setImageResource(int imageId) {
		iconView.setImageResource(imageId);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public void setTextSize(float textSize) {
		textView.setTextSize(textSize);
	}

}
