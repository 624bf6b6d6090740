/*
 * Loads media lists off the calling thread. Each getLocalMedia call starts a new thread that runs
 * query and hands the list to the listener on that same background thread, so a listener that
 * touches views must move back to the main thread itself. query selects the video or image
 * collection and asks for the file path, plus the duration for videos. It sorts by date added,
 * newest first, and builds one MediaFile per row.
 */
package com.melririx.watercameralib.media.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.melririx.watercameralib.media.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images or videos from the media store, newest first, off the main thread.
 */
public class MediaUtil {

    public interface OnMediaLoadedListener {
        void onLoaded(List<MediaFile> mediaFiles);
    }

    /**
     * @param type 1 for videos, 0 for images
     */
    public static void getLocalMedia(Context context, int type, OnMediaLoadedListener listener) {
        // Any type other than 1 loads images. If the query throws, the exception ends the thread
        // and the listener is never called.
        new Thread(() -> listener.onLoaded(query(context, type == 1))).start();
    }

    private static List<MediaFile> query(Context context, boolean video) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        List<MediaFile> files = new ArrayList<>();
        // try-with-resources closes the cursor after the loop and skips the close when query
        // returned null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty instead of failing.
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is DATA and 1 is DURATION, which exists
                // only in the video projection.
                long duration = video ? cursor.getLong(1) : 0;
                files.add(new MediaFile(cursor.getString(0), video ? MediaFile.TYPE_VIDEO : MediaFile.TYPE_IMAGE, duration));
            }
        }
        return files;
    }
}
