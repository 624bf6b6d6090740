/*
 * Contract for an object that receives a Glide load: it holds its Request, reports its size
 * through SizeReadyCallback, receives placeholder, error and result drawables, and gets lifecycle
 * events as a LifecycleListener.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener {
    /**
     * Matches the Integer.MIN_VALUE default that SizeTarget uses and that Util.isValidDimensions
     * accepts alongside positive sizes.
     */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
    @Nullable
    Request getRequest();
    void setRequest(@Nullable Request request);

    void onLoadStarted(@Nullable Drawable placeholder);
    void onLoadFailed(@Nullable Drawable errorDrawable);
    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);
    void onLoadCleared(@Nullable Drawable placeholder);

    void getSize(@NonNull SizeReadyCallback callback);
    void removeCallback(@NonNull SizeReadyCallback callback);
}
