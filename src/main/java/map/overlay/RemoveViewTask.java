/*
 * Detaches the overlay layer held by its RemoveViewOnAnimationEnd from that layer's parent.
 */
package map.overlay;

import android.view.ViewGroup;

public final class RemoveViewTask implements Runnable {

    public final RemoveViewOnAnimationEnd remover;

    public RemoveViewTask(RemoveViewOnAnimationEnd remover) {
        this.remover = remover;
    }

    @Override
    public void run() {
        ((ViewGroup) remover.group.getParent()).removeView(remover.group);
    }
}
