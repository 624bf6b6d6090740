/*
 * Bridges a view animation's end to a Runnable; SnapshotAnimator.hideSnapshotBitmap passes a
 * ShowSnapshotTask, so the tile screenshot is requested only after the shrink animation finishes.
 */
package map.overlay;

import android.view.animation.Animation;

/**
 * after animation end, run target runnable
 */
public final class RunOnAnimationEnd implements Animation.AnimationListener {

    public final SnapshotAnimator animator;
    public final Runnable onEnd;

    public RunOnAnimationEnd(SnapshotAnimator animator, Runnable onEnd) {
        this.animator = animator;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd.run();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
