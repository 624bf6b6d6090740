/*
 * Works as a builder. with() keeps the application context, the setters fill in the path, quality,
 * size limit, directory and listener, and launch runs the work. launch calls onStart, then queues
 * compress on one worker thread shared by every instance. The worker posts the result or the error
 * to the main looper. Runs from all instances execute one at a time, in the order they were
 * queued.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Recompresses a photo as a JPEG into a target directory, off the main thread. A file no larger than
 * ignoreBy kilobytes is handed back as it is. Images with a side over MAX_SIDE pixels are sampled down
 * by powers of two first.
 */
public class ImageCompressor {

    /**
     * This is the upper limit on the longer side after sampling, not the size of the output.
     */
    private static final int MAX_SIDE = 4096;
    /**
     * Never shut down. A slow compression delays every later launch, from any instance.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private String path;
    /**
     * Passed to Bitmap.compress, which takes values from 0 to 100.
     */
    private int quality = 60;
    /**
     * Defaults to 0, so only an empty file is returned as it is.
     */
    private int ignoreByKb;
    private String targetDir;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        // Keeping only the application context means an Activity passed in is not held by a queued
        // job.
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        this.path = path;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public ImageCompressor setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            // onStart runs on the caller's thread before any work is queued.
            listener.onStart();
        }
        WORKER.execute(() -> {
            try {
                File result = compress();
                if (listener != null) {
                    main.post(() -> listener.onSuccess(result));
                }
            } catch (IOException | RuntimeException e) {
                if (listener != null) {
                    main.post(() -> listener.onError(e));
                }
            }
        });
    }

    private File compress() throws IOException {
        // A null path throws a NullPointerException here, which reaches onError.
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no image at " + path);
        }
        // The limit is compared in bytes. For example, ignoreBy(100) keeps files of up to 102400
        // bytes, and the long multiply avoids int overflow.
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the size. If the file cannot be decoded, the width and height stay at -1.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, a 9000x6000 image gives 9000, then 4500 at sample 2, then 2250 at 4.
        // Sampling stops at 4. If the size could not be read, -1 is never above the limit and the
        // sample stays 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // The decode gives null for a file that is not an image, and that becomes an IOException.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        // Without a target directory, the app's cache directory is used.
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
        // Fails if the path exists as a file or cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            // The pixels are freed even when writing throws. The stream is closed before this
            // runs.
            bitmap.recycle();
        }
        // The source file is never changed or deleted.
        return out;
    }
}
