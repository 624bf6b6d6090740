/*
 * ImageCompressor.launch calls these methods. onSuccess may receive the source file itself when it
 * is within the size limit, so the file is not always a new copy.
 */
package compress;

import java.io.File;

/**
 * Hears one ImageCompressor run: onStart before the work, then onSuccess with the compressed file or
 * onError, all on the main thread.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
