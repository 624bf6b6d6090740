/*
 * Glide target whose dimensions are fixed at construction and reported straight away when a size
 * is requested.
 */
package target;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

@Deprecated
public abstract class SizeTarget<Z> extends BaseTarget<Z> {
    public final int width;
    public final int height;

    public SizeTarget() {
        // Integer.MIN_VALUE for both sizes, the value Util.isValidDimensions accepts besides
        // positive sizes, so the default passes getSize.
        this(-2147483648, -2147483648);
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // Zero or other negative sizes fail here.
        if (!Util.isValidDimensions(this.width, this.height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
        } else {
            cb.onSizeReady(this.width, this.height);
        }
    }

    /**
     * Nothing to remove, since getSize answers synchronously and never holds the callback.
     */
    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
    }

    public SizeTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
