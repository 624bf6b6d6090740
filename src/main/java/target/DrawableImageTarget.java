/*
 * Glide ImageView target that lets subclasses convert a loaded resource to a Drawable and pins its
 * size to the view's explicit layout size.
 */
package target;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.FixedSizeDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

public abstract class DrawableImageTarget<T> extends ImageViewTarget<T> {
    @Deprecated
    public DrawableImageTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    public abstract Drawable toDrawable(T resource);

    @Override
    public void setResource(@Nullable T resource) {
        ImageView imgView = (ImageView) this.view;
        ViewGroup.LayoutParams lp = imgView.getLayoutParams();
        Drawable toDraw = this.toDrawable(resource);
        // Only positive pixel sizes wrap the drawable, e.g. 200 by 100 gives a FixedSizeDrawable
        // of 200x100; MATCH_PARENT (-1), WRAP_CONTENT (-2) or missing params leave it unwrapped.
        if (lp != null && lp.width > 0 && lp.height > 0) {
            toDraw = new FixedSizeDrawable(toDraw, lp.width, lp.height);
        }

        imgView.setImageDrawable(toDraw);
    }
}
