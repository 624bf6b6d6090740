/*
 * Looks up the path of the most recently added image in the shared MediaStore. The query runs on
 * TaskExecutor's executor, and the listener gets the path on that background thread, not on the
 * caller's thread. The two query methods run the same query and report the same result. When there
 * are no images, or the query returns null, the listener is never called.
 */
package app.executor;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaQueryUtil {

    public static final String DCIM_SAVE_PATH = "DCIM/mysy/";


    public interface OnImageQueriedListener {
        void onImagePathFound(String path);
    }

    public static void queryLatestImage(Context context, OnImageQueriedListener listener) {
        // The content query runs off the calling thread, so any UI work inside the listener must
        // be moved to the main thread by the caller.
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context.getContentResolver();

                //按添加时间倒序查询图片
                Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.ImageColumns.DATA
                }, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC ");
                int totalMediaCount = mCursor == null ? 0 : mCursor.getCount();
                // getColumnIndexOrThrow throws if the DATA column is absent. That throw happens
                // inside the task, so the cursor is not closed and the listener is not called.
                int columnIndexOrThrow_DATA = mCursor != null ? mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA) : 0;
                if (totalMediaCount > 0) {
                    // Moves from before the first row to the newest row, the only one read.
                    if(mCursor.moveToNext()){
                        String path = mCursor.getString(columnIndexOrThrow_DATA);
                        if (listener != null) {
                            listener.onImagePathFound(path);
                        }
                    }
                }

                // The cursor is closed after the listener returns, so the listener runs while the
                // cursor is still open.
                if (mCursor != null) {
                    mCursor.close();
                }
            }
        });
    }

    public static void queryLatestMediaPath(Context context, OnImageQueriedListener listener) {
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = context.getContentResolver();

                //按添加时间倒序查询图片
                Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.ImageColumns.DATA
                }, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC ");
                // Same steps as queryLatestImage: a count of zero or a null cursor skips the
                // callback.
                int totalMediaCount = mCursor == null ? 0 : mCursor.getCount();
                int columnIndexOrThrow_DATA = mCursor != null ? mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA) : 0;
                if (totalMediaCount > 0) {
                    if (mCursor.moveToNext()) {
                        String path = mCursor.getString(columnIndexOrThrow_DATA);
                        if (listener != null) {
                            listener.onImagePathFound(path);
                        }
                    }
                }

                if (mCursor != null) {
                    mCursor.close();
                }
            }
        });
    }
}
