/*
 * Wraps a bitmap resource as a BitmapDrawable resource and ties it to the given Resources.
 * LazyBitmapDrawableResource holds the bitmap resource and creates the drawable only when asked,
 * so no pixels are copied here. Both Context and Resources constructors end in the Resources one,
 * and the deprecated one drops its pool argument.
 */
package app.transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link
 * BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Context context) {
        this(context.getResources());
    }

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // Fails at construction on a null Resources, rather than later when a drawable is built.
        this.resources = Preconditions.checkNotNull(resources);
    }

    /**
     * @deprecated Bitmap pool is no longer required in BitmapDrawableTranscoder.
     */
    @Deprecated
    public BitmapDrawableTranscoder(@NonNull Resources resources, BitmapPool bitmapPool) {
        this(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(
            @NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        // The returned resource takes over toTranscode, so recycling it recycles the underlying
        // bitmap resource.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
