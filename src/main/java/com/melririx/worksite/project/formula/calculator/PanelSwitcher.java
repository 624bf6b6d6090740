/*
 * FrameLayout that shows one child at a time and slides between neighbouring children.
 * onFinishInflate collects the children into pages and hides all but the current one.
 * onSizeChanged builds four 400 ms slide animations from the measured width. showNext and
 * showPrevious animate the change and move currentIndex by one.
 */
package com.melririx.worksite.project.formula.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class PanelSwitcher extends FrameLayout {

    public static final int SWIPE_THRESHOLD = 60;
    public static final int STATE_NEXT = 1;
    public static final int STATE_PREVIOUS = 2;
    public static final int ANIMATION_DURATION = 400;

    public TranslateAnimation slideInFromRight;
    public TranslateAnimation slideOutToLeft;
    public TranslateAnimation slideInFromLeft;
    public TranslateAnimation slideOutToRight;

    public int width;
    public GestureDetector gestureDetector;
    /**
     * Empty until onFinishInflate, so children added later in code are not tracked.
     */
    public View pages[] = new View[0];
    public int currentIndex = 0;
    /**
     * Holds the last move direction; a move is taken only when the previous one went the other way
     * or none has happened yet.
     */
    public int lastDirection;

    /**
     * カレントインデックスを実際のページの表示・非表示に反映します。
     */
    public final void updatePageVisibility() {
        // An index outside 0..pages.length-1 hides every page.
        for (int i = pages.length - 1; i >= 0; --i) {
            pages[i].setVisibility(i == currentIndex ? View.VISIBLE : View.GONE);
        }
    }

    public PanelSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        });
    }

    public void showNext() {
        // Example with three pages at index 0: showNext goes to 1, a second showNext does nothing,
        // and showPrevious returns to 0.
        if ((currentIndex < pages.length - 1) && (lastDirection != STATE_NEXT)) {
            pages[currentIndex + 1].setVisibility(View.VISIBLE);
            pages[currentIndex + 1].startAnimation(slideInFromRight);
            pages[currentIndex].startAnimation(slideOutToLeft);
            // Both pages animate together; the outgoing page is set to GONE right after its
            // slide-out starts.
            pages[currentIndex].setVisibility(View.GONE);
            ++currentIndex;
            lastDirection = STATE_NEXT;
        }
    }

    public void showPrevious() {
        if ((currentIndex > 0) && (lastDirection != STATE_PREVIOUS)) {
            pages[currentIndex - 1].setVisibility(View.VISIBLE);
            pages[currentIndex - 1].startAnimation(slideInFromLeft);
            pages[currentIndex].startAnimation(slideOutToRight);
            pages[currentIndex].setVisibility(View.GONE);
            --currentIndex;
            lastDirection = STATE_PREVIOUS;
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        int len = getChildCount();
        pages = new View[len];
        for (int i = 0; i < len; ++i) {
            pages[i] = getChildAt(i);
        }

        updatePageVisibility();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        width = w;

        // Offsets equal the full width, so a page enters from or leaves to exactly one panel width
        // away.
        slideInFromRight = new TranslateAnimation(width, 0, 0, 0);
        slideOutToLeft = new TranslateAnimation(0, -width, 0, 0);
        slideInFromLeft = new TranslateAnimation(-width, 0, 0, 0);
        slideOutToRight = new TranslateAnimation(0, width, 0, 0);

        slideInFromRight.setDuration(ANIMATION_DURATION);
        slideOutToLeft.setDuration(ANIMATION_DURATION);
        slideInFromLeft.setDuration(ANIMATION_DURATION);
        slideOutToRight.setDuration(ANIMATION_DURATION);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        gestureDetector.onTouchEvent(evt);
        // Returning true claims every touch event that reaches this view.
        return true;
    }

    public void setCurrentIndex(int index) {
        // No range check is made, and lastDirection is left unchanged.
        currentIndex = index;
        updatePageVisibility();
    }
}
