package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * No-op {@link ResourceTranscoder} that returns the given resource unchanged.
 *
 * @param <Z> The type of the resource passed through.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    // One shared raw instance serves every type, because transcode keeps no state.
    public static final UnitTranscoder<?> instance = new UnitTranscoder();

    /**
     * Returns the singleton instance of this class.
     */
    @SuppressWarnings("WeakerAccess")
    public static <Z> ResourceTranscoder<Z, Z> get() {
        // The cast holds for any Z because transcode returns its argument unchanged.
        return (UnitTranscoder<Z>) instance;
    }

    /**
     * Does nothing, simply returns toTranscode.
     */
    @Nullable
    @Override
    public Resource<Z> transcode(
            @NonNull Resource<Z> toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
