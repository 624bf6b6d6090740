/*
 * Custom on/off switch drawn on a canvas as a rounded background in the on or off colour, an inner
 * track shape and a round thumb that slides between two bounds. The shapes are built once, on the
 * first layout. A touch presses, drags and releases the thumb, and the release settles it with an
 * overshoot animation and may flip checked and notify the listener. Every animator frame calls
 * invalidate, so onDraw repaints from the holders' current positions. setToggleOn changes the
 * state from code without a callback.
 */
package com.melririx.worksite.project.formula.time;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import shape.ShapeHolder;

public class SwitchButton extends View implements ValueAnimator.AnimatorUpdateListener {

    public interface OnToggleListener {
        void onToggle(boolean on);
    }

    /**
     * Every constructor calls initConfig, so touchSlop comes from the system configuration.
     */
    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public SwitchButton(Context context) {
        super(context);
        initConfig(context);
    }

    /**
     * Called on every accepted release with the resulting state, even when a drag leaves the state
     * as it was.
     */
    public OnToggleListener toggleListener;
    public RectF rect = new RectF();
    public int touchSlop;
    public int animDuration;
    /**
     * Inset in pixels around the thumb and the track; strokeWidth is reused as the thumb's top
     * offset.
     */
    public int padding = 3;
    public float strokeWidth = 3;

    public int thumbColor = Color.parseColor("#ffffff");
    public int borderColor = Color.parseColor("#D8D8D8");
    public int onColor = Color.parseColor("#618EF5");
    public int offColor = Color.parseColor("#F8F8F8");
    /**
     * Fill colour of the background, reset from checked on every draw.
     */
    public int currentColor = offColor;

    public float radius;
    public int thumbSize;

    public ShapeHolder trackDrawable;
    public ShapeHolder thumbDrawable;

    public float downX;
    public float downY;
    public float targetX;
    /**
     * leftBound and rightBound form the thumb's x range. Touch moves are clamped to it, and the
     * release decision uses its midpoint.
     */
    public float leftBound;
    public float rightBound;
    public boolean checked = false;
    /**
     * Set to false after the first layout, so later size changes keep the shapes and bounds built
     * then.
     */
    public boolean needsLayout = true;

    public Animator currentAnimator;

    public final void initConfig(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animDuration = 1000;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Resources.getSystem() supplies the device display metrics, so at density 3 the default
        // 60 by 30 dp becomes 180 by 90 px.
        Resources systemResources = Resources.getSystem();
        int specWidthSize, specHeightSize;
        if (widthMode == MeasureSpec.EXACTLY) {
            specWidthSize = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            specWidthSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, systemResources.getDisplayMetrics()));
        } else {
            specWidthSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, systemResources.getDisplayMetrics()));
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            specHeightSize = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            specHeightSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, systemResources.getDisplayMetrics()));
        } else {
            specHeightSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, systemResources.getDisplayMetrics()));
        }

        // Only unspecified or at-most specs are replaced by the default size
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            // Wrapping the default as AT_MOST makes View.onMeasure, which takes the spec size for
            // AT_MOST, return exactly the default; an EXACTLY spec passes through unchanged.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidthSize, MeasureSpec.AT_MOST);
        }
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (needsLayout) {
            int width = getWidth();
            int height = getHeight();
            // Worked example for a 180 by 90 px view with padding 3: radius 45, thumbSize 84,
            // leftBound 6, rightBound 90, and a 168 by 84 track placed at (6, 3).
            radius = 0.5f * Math.min(width, height);

            thumbSize = height - 2 * padding;
            float thumbRadius = thumbSize * 0.5f;

            leftBound = 2 * padding;
            // With rightBound set to width minus height, a thumb at 90 spans to 174, inside the
            // 180 px width.
            rightBound = width - height;
            // The thumb starts at the bound that matches checked, which setToggleOn may have set
            // before layout.
            targetX = checked ? rightBound : leftBound;

            Shape thumbShape = new OvalShape();
            thumbShape.resize(thumbSize, thumbSize);

            ShapeDrawable thumb = new ShapeDrawable(thumbShape);
            thumbDrawable = new ShapeHolder(thumb);
            thumbDrawable.setPosX(targetX);
            thumbDrawable.setPosY(strokeWidth);
            thumb.getPaint().setColor(thumbColor);

            float[] outerR = new float[]{thumbRadius, thumbRadius, thumbRadius, thumbRadius,
                    thumbRadius, thumbRadius, thumbRadius, thumbRadius};
            Shape trackShape = new RoundRectShape(outerR, null, null);
            // In the on state the track shape is sized to nothing, so only the on-colour
            // background and the thumb show.
            if (checked) {
                trackShape.resize(0, 0);
            } else {
                trackShape.resize(width - 4 * padding, height - 2 * padding);
            }
            ShapeDrawable track = new ShapeDrawable(trackShape);

            trackDrawable = new ShapeHolder(track);
            trackDrawable.setPosX(2 * padding);
            trackDrawable.setPosY(padding);
            // The track is painted with this colour on every draw, through its holder's colour.
            trackDrawable.setColor(borderColor);
            trackDrawable.setWidth(width - 4 * padding);
            trackDrawable.setHeight(height - 2 * padding);

            needsLayout = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (checked) {
            currentColor = onColor;
        } else {
            currentColor = offColor;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The background covers the whole view with corners of radius, half the shorter side,
        // which gives a pill shape.
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(currentColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        canvas.save();

        // Each shape draws at its own origin, so the canvas is shifted to the holder's position
        // and restored before the next shape.
        canvas.translate(trackDrawable.getPosX(), trackDrawable.getPosY());
        trackDrawable.getShapeDrawable().getPaint().setColor(trackDrawable.getColor());
        trackDrawable.getShapeDrawable().draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.translate(thumbDrawable.getPosX(), thumbDrawable.getPosY());
        thumbDrawable.getShapeDrawable().draw(canvas);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The deltas are measured from the previous press point, so they mean something only on
        // MOVE and UP; ACTION_DOWN overwrites downX and downY.
        float deltaX = Math.abs(x - downX);
        float deltaY = Math.abs(y - downY);
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Pressing starts the track shrink before any move.
                shrinkThumb();
                break;

            case MotionEvent.ACTION_MOVE:
                float newX = x - downX;
                // Each move adds one eighth of the total distance from the press point, so the
                // shift compounds: a finger held 40 px to the right across three move events moves
                // the thumb 5 px each time, 15 px in all, before clamping.
                float thumbNewX = thumbDrawable.getPosX() + newX / 8;
                if (thumbNewX < leftBound) {
                    thumbNewX = leftBound;
                }
                if (thumbNewX > rightBound) {
                    thumbNewX = rightBound;
                }
                thumbDrawable.setPosX(thumbNewX);
                break;
            // With touchSlop 24: a release 10 px right and 5 px down is a tap and flips the state;
            // a release 50 px right is a drag, decided by the thumb's position; a release 10 px
            // right and 40 px down falls to the else branch.
            case MotionEvent.ACTION_UP:
                // A release changes state only if there is no horizontal move, the vertical move
                // stays within touchSlop, or the horizontal move exceeds touchSlop. Otherwise the
                // state stays, the thumb and track settle back and no callback fires.
                if (deltaX == 0 || deltaX > touchSlop || deltaY <= touchSlop) {
                    if (deltaX > touchSlop) {
                        // After a drag, the state comes from where the thumb sits: on when its x
                        // passes the middle of its travel.
                        if (thumbDrawable.getPosX() > (leftBound + rightBound) / 2) {
                            checked = true;
                        } else {
                            checked = false;
                        }
                    }

                    // A release that stays within touchSlop horizontally is a tap and inverts the
                    // state.
                    if (deltaX <= touchSlop) {
                        checked = !checked;
                    }

                    // The thumb animates from wherever the drag left it to the bound of the final
                    // state, and the listener fires after the animation has started.
                    animateTo(thumbDrawable.getPosX(), checked ? rightBound : leftBound);
                    if (toggleListener != null) {
                        toggleListener.onToggle(checked);
                    }
                } else {
                    // A mostly vertical release returns the thumb to the bound of the unchanged
                    // state.
                    animateTo(thumbDrawable.getPosX(), checked ? rightBound : leftBound);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles the same way, without changing the state or
                // notifying the listener.
                animateTo(thumbDrawable.getPosX(), checked ? rightBound : leftBound);
                break;
        }
        // Redraws after every event so dragged positions show, and returning true keeps the view
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * The flag and the background colour change, and once laid out the thumb and track move to the
     * new state. No listener is called.
     */
    public void setToggleOn(boolean isOn) {
        this.checked = isOn;
        // Before the first layout only the flag is stored, and onLayout then places the thumb from
        // it.
        if (thumbDrawable != null) {
            thumbDrawable.setPosX(isOn ? rightBound : leftBound);
            // The track scale is 0 in the on state and 1 in the off state, matching the sizes that
            // onLayout and animateTo use.
            trackDrawable.setScale(isOn ? 0f : 1f);
        }
        invalidate();
    }

    public void setOnToggleChanged(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public final void shrinkThumb() {
        // Only from the off state does the track holder's scale animate from 1 to 0, over 100 ms.
        if (!checked) {
            PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scale", 1f, 0.0f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(trackDrawable, pvhScaleX);
            animator.setDuration(100);
            animator.start();
        }
    }

    public final void animateTo(float fromX, float toX) {
        if (currentAnimator != null) {
            // Cancelling fires the old set's cancel listener, which nulls currentAnimator before
            // the new set is stored below.
            currentAnimator.cancel();
        }

        final int overshootDone = 120;
        final int expansionDone = 160;

        // The thumb first passes the target by 5% of the travel and then returns: from 6 to 90 the
        // overshoot point is 90 + 4.2 = 94.2.
        float overshootX = toX - (float) ((fromX - toX) * 0.05);

        ObjectAnimator viewExpander = null;
        // Only when the switch ends off does the track grow back from scale 0 to 1, alongside the
        // return leg.
        if (!checked) {
            PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scale", 0f, 1f);
            viewExpander = ObjectAnimator.ofPropertyValuesHolder(trackDrawable, pvhScaleX);
            viewExpander.addUpdateListener(this);
        }

        if (fromX != toX) {
            ObjectAnimator overshootAnimator = ObjectAnimator.ofFloat(thumbDrawable, "x", fromX, overshootX);
            overshootAnimator.setInterpolator(new AccelerateInterpolator());
            overshootAnimator.setDuration(overshootDone);
            overshootAnimator.addUpdateListener(this);

            ObjectAnimator overshootToTarget = ObjectAnimator.ofFloat(thumbDrawable, "x", overshootX, toX);
            overshootToTarget.setInterpolator(new DecelerateInterpolator());
            overshootToTarget.addUpdateListener(this);

            AnimatorSet animatorSet = new AnimatorSet();
            AnimatorSet overshootToTargetSet = new AnimatorSet();
            if (viewExpander != null) {
                overshootToTargetSet.play(overshootToTarget).with(viewExpander);
                // The 160 ms applies to both the return leg and the track growth. Without the
                // track, the return leg keeps ValueAnimator's default duration of 300 ms.
                overshootToTargetSet.setDuration(expansionDone);
                animatorSet.play(overshootAnimator).before(overshootToTargetSet);
            } else {
                animatorSet.play(overshootAnimator).before(overshootToTarget);
            }

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    currentAnimator = null;
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    currentAnimator = null;
                    super.onAnimationEnd(animation);
                }
            });
            animatorSet.start();
            currentAnimator = animatorSet;
        } else {
            if(viewExpander != null) {
                viewExpander.start();
            }
        }

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Every frame of the thumb and track animators triggers a redraw, since onDraw reads the
        // holder positions directly.
        invalidate();
    }
}
