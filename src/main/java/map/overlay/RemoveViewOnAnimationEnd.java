/*
 * Removes the snapshot overlay layer from its parent once its slide-out animation ends, posting
 * the removal to the main looper.
 */
package map.overlay;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class RemoveViewOnAnimationEnd implements Animation.AnimationListener {

    public final SnapshotAnimator animator;
    public final ViewGroup group;

    public RemoveViewOnAnimationEnd(SnapshotAnimator animator, ViewGroup group) {
        this.animator = animator;
        this.group = group;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Posting defers the removal until after this animation callback returns instead of changing
     * the view hierarchy inside it.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        //移除图层
        new Handler(Looper.getMainLooper()).post(new RemoveViewTask(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
