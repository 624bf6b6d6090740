/*
 * Android view animation helpers. The fade methods build alpha animations in code: fadeIn runs 0
 * to 1 after an optional delay, and fadeOut runs 1 to 0. Each slide method only picks an XML
 * animation resource and passes it to startAnimation. startAnimation loads that resource and
 * forces a zero start offset and a 200 ms duration, whatever timing the XML declares. Each helper
 * only plays an animation on the view. None of them changes the view's visibility, so callers hide
 * or show views themselves.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melririx.worksite.R;

public class AnimationUtil
{

	/**
	 * The offset delays the start in milliseconds, so offset 300 and duration 500 make the view
	 * fully opaque 800 ms after the call.
	 */
	public static void fadeIn(View v, long offset, long duration)
	{
		Animation animation = new AlphaAnimation(0, 1);
		animation.setStartOffset(offset);
		animation.setDuration(duration);
		v.startAnimation(animation);
	}

	public static void fadeOut(View v, long duration)
	{
		Animation animation = new AlphaAnimation(1, 0);
		animation.setDuration(duration);
		v.startAnimation(animation);
	}

	/**
	 * The timing is set after loading, so it replaces any duration or start offset in the
	 * resource. Every slide helper therefore takes exactly 200 ms.
	 */
	public static void startAnimation(Context context, View v, int animID)
	{
		Animation animation = AnimationUtils.loadAnimation(context, animID);
		animation.setStartOffset(0);
		animation.setDuration(200);
		v.startAnimation(animation);
	}

	public static void slideInFromBottom(Context context, View v)
	{
		int animID = R.anim.slide_from_bottom;
		startAnimation(context, v, animID);
	}

	public static void slideInFromLeft(Context context, View v)
	{
		int animID = R.anim.slide_from_left;
		startAnimation(context, v, animID);
	}

	public static void slideInFromRight(Context context, View v)
	{
		int animID = R.anim.slide_from_right;
		startAnimation(context, v, animID);
	}

	public static void slideOutToBottom(Context context, View v)
	{
		int animID = R.anim.slide_to_bottom;
		startAnimation(context, v, animID);
	}

	public static void slideOutToLeft(Context context, View v)
	{
		int animID = R.anim.slide_to_left;
		startAnimation(context, v, animID);
	}

	public static void slideOutToRight(Context context, View v)
	{
		int animID = R.anim.slide_to_right;
		startAnimation(context, v, animID);
	}
}
