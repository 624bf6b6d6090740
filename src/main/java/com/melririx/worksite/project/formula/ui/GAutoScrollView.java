/*
 * A ScrollView that adds up how far each touch gesture has moved horizontally and vertically since
 * its down event. Once horizontal travel exceeds vertical travel it declines to intercept, so
 * child views receive sideways drags while vertical drags still scroll.
 */
package com.melririx.worksite.project.formula.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class GAutoScrollView extends ScrollView {
	public float lastX;
	public float lastY;
	public float totalDeltaX, totalDeltaY;

	public GAutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float x = ev.getX();
			float y = ev.getY();
			totalDeltaX += Math.abs(x - lastX);
			totalDeltaY += Math.abs(y - lastY);
			lastX = x;
			lastY = y;
			// mostly horizontal drags are left to the child views
			if (totalDeltaX > totalDeltaY)
				return false;
			break;
		// Zeroing the totals on each down event makes every gesture start fresh; otherwise earlier
		// gestures would skew the comparison.
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			totalDeltaX = totalDeltaY = 0;
		}
		return super.onInterceptTouchEvent(ev);
	}

}
