/*
 * Runs one tile of the tiled capture after the camera has reached it. run adds a white full-size
 * layer over the map container and shrinks it toward the lower left; when that ends,
 * ShowSnapshotTask requests the screenshot, and SnapshotCallback shows the bitmap in the layer,
 * slides the layer out and removes it, then continues with the next tile or the completion
 * runnable. The final fields carry owner, listener, grid and completion runnable across these
 * callbacks, since each step starts only after the previous one ends.
 */
package map.overlay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.col._3l.ea_2;

import map.overlay.MapDelegate.SnapshotListener;
import map.overlay.MapDelegate.TileGrid;

public final class SnapshotAnimator implements Runnable {
    public final MapDelegate owner;
    public final SnapshotListener listener;
    public final TileGrid grid;
    public final Runnable onComplete;

    public SnapshotAnimator(MapDelegate owner, SnapshotListener listener, TileGrid grid, Runnable onComplete) {
        this.owner = owner;
        this.listener = listener;
        this.grid = grid;
        this.onComplete = onComplete;
    }

    public ViewGroup createOverlayLayer() {
        final ViewGroup overlayLayer;
        final int padding;

        // The layer is attached beside ea_2's v0() view, so any other delegate yields null and run
        // ends the capture.
        if (!(owner.delegate instanceof ea_2)) {
            return null;
        }

        ViewGroup mapContainer = (ViewGroup) ((ea_2) owner.delegate).v0().getParent();
        overlayLayer = new FrameLayout(mapContainer.getContext());
        overlayLayer.setBackgroundColor(Color.WHITE);
        overlayLayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A twentieth of the container width as padding on each side: a 1080-pixel-wide container
        // gives 54 pixels.
        padding = mapContainer.getWidth() / 20;
        overlayLayer.setPadding(padding, padding, padding, padding);
        mapContainer.addView(overlayLayer);
        return overlayLayer;
    }

    /**
     * The image fills the layer with CENTER_CROP, so a bitmap of a different aspect ratio is
     * cropped rather than stretched.
     */
    public void showSnapshotBitmap(ViewGroup group, Bitmap snapBmp) {
        //新建一个显示图片的控件
        ImageView imageView = new ImageView(group.getContext());
        //设置图片
        imageView.setImageBitmap(snapBmp);
        //设置缩放类型
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        group.addView(imageView);
        //设置缩放动画
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 0.2f, 0.2f, 0.2f);

        //设置位移动画
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                (float) (group.getWidth() * 0.05), -((float) (group.getWidth() * 0.5)),
                (float) (group.getHeight() * 0.75), (float) (group.getHeight() * 0.75));

        //组合动画
        final AnimationSet animationSet = new AnimationSet(true);
        // Scale stays at 0.2 throughout, matching where hideSnapshotBitmap left the layer, while x
        // moves from 5% to -50% of the layer width at a constant 75% of its height, sliding the
        // shrunk layer off the left edge.
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // The 1500 ms offset keeps the shrunk snapshot in view before the 200 ms slide; fillBefore
        // applies the start state during that wait and fillAfter holds the end state until the
        // layer is removed.
        animationSet.setStartOffset(1500);
        animationSet.setDuration(200);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new AccelerateInterpolator());

        group.startAnimation(animationSet);


        // The listener removes the whole layer, image included, once the slide ends.
        animationSet.setAnimationListener(new RemoveViewOnAnimationEnd(this, group));
    }

    public void hideSnapshotBitmap(ViewGroup group, final Runnable onEnd) {

        // Offsets come from the parent container, and with the default pivot at the top-left
        // corner the layer ends at a fifth of its size with its corner at 5% of the width and 75%
        // of the height: a 1000 by 2000 container ends with a 200 by 400 layer at (50, 1500).
        final View parent = (ViewGroup) group.getParent();

        //设置缩放动画
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f);

        //设置位移动画
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                0, (float) (parent.getWidth() * 0.05), 0,
                (float) (parent.getHeight() * 0.75));

        //组合动画
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // 600 ms with deceleration; fillAfter keeps the layer shrunk so the later slide in
        // showSnapshotBitmap starts from the same place.
        animationSet.setDuration(600);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());

        group.startAnimation(animationSet);
        // onEnd, a ShowSnapshotTask, runs only after this shrink finishes, so the screenshot is
        // requested once the layer sits in the corner.
        animationSet.setAnimationListener(new RunOnAnimationEnd(this, onEnd));
    }

    @Override
    public void run() {
        ViewGroup overlayLayer = createOverlayLayer();
        if (overlayLayer == null) {
            // With no layer to animate in, the capture ends here, so the state is restored and
            // the listener finishes.
            onComplete.run();
            return;
        }
        hideSnapshotBitmap(overlayLayer, new ShowSnapshotTask(this, overlayLayer));
    }

}
