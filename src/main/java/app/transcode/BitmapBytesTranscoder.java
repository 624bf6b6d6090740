/*
 * Turns a bitmap resource into a byte-array resource by writing the bitmap through Bitmap.compress
 * into an in-memory stream, using a fixed format and quality. The default constructor uses JPEG at
 * quality 100. The input resource is recycled once its pixels are compressed, so callers must not
 * use it after transcode returns.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
 * An {@link ResourceTranscoder} that converts a {@link Bitmap} into a byte array using the given
 * {@link Bitmap.CompressFormat} and quality.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode,
                                      @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Quality runs from 0 to 100, and lossless formats such as PNG ignore it.
        toTranscode.get().compress(compressFormat, quality, os);
        // Recycling comes after compress, because the bytes are already in os and the bitmap is no
        // longer needed.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
