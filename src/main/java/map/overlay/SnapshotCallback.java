/*
 * Receives one tile's screenshot, shows it in the overlay layer, reports it to the
 * SnapshotListener, then advances to the next tile or runs the completion runnable.
 */
package map.overlay;

import android.graphics.Bitmap;

import map.overlay.MapDelegate.SnapshotBitmapListener;

public final class SnapshotCallback implements SnapshotBitmapListener {

    public final ShowSnapshotTask task;

    public SnapshotCallback(ShowSnapshotTask task) {
        this.task = task;
    }

    @Override
    public void onSnapshot(Bitmap bitmap, int level) {
        task.animator.showSnapshotBitmap(task.group, bitmap);
        SnapshotAnimator anim = task.animator;
        anim.listener.onSnapshot(anim.grid.tileRect(), bitmap, level);
        // advance runs before captureTiles so nextCameraUpdate computes the scroll for the tile
        // just moved to.
        if (anim.grid.advance()) {
            anim.owner.captureTiles(anim.grid, anim.listener, anim.onComplete);
        } else {
            anim.onComplete.run();
        }
    }

    @Override
    public void onSnapshotDone(Bitmap all) {
    }
}
