package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for a class capable of converting resources optionally using the given {@link
 * Options}.
 *
 * @param <Z> The type of input Resource data.
 * @param <R> The type of output data.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Converts the given Resource into a new Resource using the given options if necessary or returns
     * the given Resource if no conversion is necessary.
     *
     * @see BitmapDrawableTranscoder for a sample implementation.
     * @param toTranscode The Resource that may need to be transcoded to another type.
     * @param options     Any relevant options.
     */
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
