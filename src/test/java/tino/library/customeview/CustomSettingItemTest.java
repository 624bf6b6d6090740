/*
 * Builds a CustomSettingItem from a Robolectric attribute set, as layout inflation would through
 * the two-argument constructor, and checks the texts, icons and visibilities it ends up with.
 */
package tino.library.customeview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomSettingItemTest {

	@Test
	public void showsTheTextAndIconsItsAttributesGive() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Values are given as strings and resolved as in XML: "@drawable/ic_more" becomes a
		// drawable reference and "true" a boolean.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.cs_left_text, "关于我们")
				.addAttribute(R.attr.cs_right_text, "v3.0.0")
				.addAttribute(R.attr.cs_left_icon, "@drawable/ic_more")
				.addAttribute(R.attr.show_left_icon, "true")
				.addAttribute(R.attr.show_right_arrow, "true")
				.build();
		CustomSettingItem item = new CustomSettingItem(activity, attrs);
		assertEquals("关于我们", item.leftText.getText().toString());
		assertEquals("v3.0.0", item.rightText.getText().toString());
		// getCreatedFromResId gives the resource id the drawable was loaded from.
		assertEquals(R.drawable.ic_more, shadowOf(item.leftIcon.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ic_right_arrow, shadowOf(item.rightIcon.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, item.leftIcon.getVisibility());
		// No attribute sets the bottom line, so GONE is its unset state.
		assertEquals(View.GONE, item.bottomLine.getVisibility());
	}
}
