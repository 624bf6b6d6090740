/*
 * Requests a map screenshot for the current tile, handing the result to a SnapshotCallback and
 * passing whether the grid is on its last tile.
 */
package map.overlay;

import android.view.ViewGroup;

public final class ShowSnapshotTask implements Runnable {

    public final SnapshotAnimator animator;
    public final ViewGroup group;

    public ShowSnapshotTask(SnapshotAnimator animator, ViewGroup group) {
        this.animator = animator;
        this.group = group;
    }

    @Override
    public void run() {
        final SnapshotCallback showBitmap = new SnapshotCallback(this);
        animator.owner.delegate.getMapScreenShot(showBitmap, animator.grid.isLastTile());
    }
}
