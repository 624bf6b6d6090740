/*
 * The name is resolved against the app's storage folder, and the folder is created if it is
 * missing. The file itself is never created; only the File path is built. Before RootApp.context
 * is set, every lookup gives null.
 */
package app.device;

import android.content.Context;

import com.valrotia.base.RootApp;

import java.io.File;

/**
 * Files in the app's own external storage folder (the internal files folder when there is no
 * external storage).
 */
public class FileHelper {

    /**
     * @return the file, or null when no storage folder can be had
     */
    public static File getFile(String name) {
        Context context = RootApp.context;
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // A folder that is missing and can't be created gives null rather than a path nobody can
        // write to.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return new File(dir, name);
    }
}
