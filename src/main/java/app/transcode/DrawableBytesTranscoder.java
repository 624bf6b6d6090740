/*
 * Turns a Drawable resource into bytes by choosing a transcoder according to the drawable's
 * runtime type. A BitmapDrawable's bitmap is wrapped in a new BitmapResource backed by bitmapPool
 * and handed to bitmapTranscoder. A GifDrawable resource is passed unchanged to gifTranscoder
 * after an unchecked cast. Any other drawable gives null, so callers must handle a null result.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Converts {@link android.graphics.drawable.BitmapDrawable}s and {@link GifDrawable}s into
 * byte arrays using the given {@link ResourceTranscoder}s.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    /**
     * The cast goes through Resource<?> because Java will not cast one generic Resource type to
     * another directly. Generics are erased, so nothing checks the type at runtime; the instanceof
     * test in transcode is what makes the cast correct.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> castToGif(@NonNull Resource<Drawable> toTranscode) {
        // Only called once the drawable is known to be a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped together with bitmapPool, so if the bitmap transcoder recycles
            // this resource, the bitmap goes back to the pool.
            Resource<Bitmap> bitmapResource =
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        } else {
            // We exhausted our options for transcoding the drawable.
            return null;
        }
    }
}
