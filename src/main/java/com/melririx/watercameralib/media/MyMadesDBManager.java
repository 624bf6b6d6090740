/*
 * Keeps one SQLite table of made media files, each row holding a path, a hash of that path, a
 * duration and a video flag. A single shared instance, built from RootApp.context on first use,
 * opens the database through DBHelper. DBHelper puts the file under the app's cache path and
 * creates the table if it is absent. addMedia and deleteDownload take the write lock and key rows
 * by the path's hashCode, while getMediaDataList takes the read lock and returns images or videos
 * newest first.
 */
package com.melririx.watercameralib.media;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrotia.base.BaseApplication;
import com.valrotia.base.RootApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MyMadesDBManager {

    /**
     * Read once when the class is initialized, so a RootApp.context set later is not seen; the
     * holder and checkDBFileExistence both depend on it.
     */
    private static Context mApplicationContext = RootApp.context;

    private DBHelper mDBHelper;
    private SQLiteDatabase mDataBase;
    private ReentrantReadWriteLock mDataBaseLock; //数据库读写同步锁
    /**
     * With a null context every field stays null, and the null checks in the data methods then
     * make each call return early. If opening fails, the exception is only printed and mDataBase
     * stays null, with the same effect.
     */
    private MyMadesDBManager(Context context) {
        if (context == null) {
            return;
        }
        mDataBaseLock = new ReentrantReadWriteLock();
        mDBHelper = new DBHelper(context);
        try {
            mDataBase = mDBHelper.getWritableDatabase();
        }catch (Exception we) {
            we.printStackTrace();
        }
    }

    /**
     * Holder idiom: mInstance is built when this class is first touched, and JVM class
     * initialization makes that happen once, even across threads.
     */
    public static class InstanceCreator {
        private static MyMadesDBManager mInstance = new MyMadesDBManager(mApplicationContext);

        private InstanceCreator() {}
    }
    /**
     * The argument only gates a null return; the instance always comes from mApplicationContext,
     * never from the caller's context.
     */
    public static MyMadesDBManager getInstance(Context context) {
        if (context == null) {
            return null;
        }
        return InstanceCreator.mInstance;
    }

    /**
     * getWritableDatabase is overridden without calling the superclass, so SQLiteOpenHelper's own
     * file location, version check, onCreate and onUpgrade are not run on that path; checkDBTable
     * creates the table instead.
     */
    public static class DBHelper extends SQLiteOpenHelper {

        private static final String KDBNameStr = "my_mades.db";
        private static final int KDBVersion = 2;

        public static final String KTableMyMades = "my_mades";
        public static final String KMediaPath = "path";
        public static final String KMediaVideo = "isvideo";
        public static final String KMediaDuration = "duration";
        public static final String KMediaID = "path_code";

        private String mDBFilePath;
        public DBHelper(Context context) {
            super(context, KDBNameStr, null, KDBVersion);
        }

        public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory,  version);
        }

        /**
         * Creates the table only when sqlite_master lists no table whose name matches exactly by
         * compareTo. Failures are printed and swallowed, which leaves the database without the
         * table.
         */
        private void checkDBTable (SQLiteDatabase database) {
            if (database == null) {
                return;
            }
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table';", null);
                boolean hasTable  = false;
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        if (KTableMyMades.compareTo(cursor.getString(0)) == 0 ) {
                            hasTable = true;
                        }
                        if (hasTable) {
                            break;
                        }
                    }
                }
                if (!hasTable) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("CREATE TABLE IF NOT EXISTS ").append(KTableMyMades).append("(")
                            .append("[_id] INTEGER PRIMARY KEY AUTOINCREMENT,") // _id
                            .append("[").append(KMediaPath).append("]").append(" TEXT,")
                            .append("[").append(KMediaID).append("]").append(" INTEGER,")
                            .append("[").append(KMediaDuration).append("]").append(" LONG,")
                            .append("[").append(KMediaVideo).append("]").append(" INTEGER);");
                    database.execSQL(builder.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Falls back in order: external files dir, then external cache dir, then internal cache
         * dir. It takes the first that is non-null and exists, and uses the last one without a
         * check.
         */
        public static String getCachePath() {
            String path = null;
            Context context = BaseApplication.appContext;
            File file = context.getExternalFilesDir(null);
            if (file == null || !file.exists()) {
                File file1 = context.getExternalCacheDir();
                if (file1 == null || !file1.exists()) {
                    path = context.getCacheDir().getPath();
                } else {
                    path = file1.getPath();
                }
            } else {
                path = file.getPath();
            }
            return path;
        }

        public boolean checkDBFileExistence() {
            if (mApplicationContext == null) {
                return false;
            }
            // Rebuilt from getCachePath on each call rather than appended to the old value, so
            // repeated calls give the same <cache>/db_folder/my_mades.db path.
            mDBFilePath = getCachePath();
            mDBFilePath+= "/db_folder";
            File file = new File(mDBFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mDBFilePath+= ( "/" + KDBNameStr );
            return true;
        }

        @Override
        public synchronized SQLiteDatabase getWritableDatabase() {
            if (checkDBFileExistence()) {
                if (mDBFilePath != null) {
                    // Opens the file directly, creating it if needed, without the localized
                    // collator.
                    SQLiteDatabase database = SQLiteDatabase.openDatabase(mDBFilePath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                    checkDBTable(database);
                    return database;
                }
            }
            return null;
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

        }

        @Override
        public void onOpen(SQLiteDatabase sqLiteDatabase) {

        }
        /**
         * Drops the table on any version change and does not recreate it. SQLiteOpenHelper calls
         * this from its own open path, which the override above bypasses.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion != newVersion) {
                try {
                    String sql = "DROP TABLE IF EXISTS " + KTableMyMades;
                    db.execSQL(sql);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Row shape returned by getMediaDataList; isSelected is not stored, so it always comes back
     * false.
     */
    public static class MediaData {
        public boolean isSelected;
        public boolean isVideo;
        public long duration;
        public String filePath;
    }

    /**
     * Deleting rows with the same hash before inserting keeps one row per path and gives a
     * re-added path the newest _id, so it lists first. Two paths with equal hashCode share a key,
     * so adding one removes the other.
     */
    public void addMedia(MediaData mediaData) {
        if (mediaData == null || mediaData.filePath == null) {
            return;
        }
        if (mDataBase == null || mDataBaseLock == null) {
            return;
        }
        // Holding the write lock over both statements keeps readers from seeing the gap between
        // the delete and the insert.
        mDataBaseLock.writeLock().lock();
        try {
            // The int hash goes straight into the SQL; a negative hash such as -42 gives "= -42",
            // which is still valid.
            String sql = "DELETE FROM " + DBHelper.KTableMyMades + " WHERE " + DBHelper.KMediaID + " = " + mediaData.filePath.hashCode();
            mDataBase.execSQL(sql);

            ContentValues values = new ContentValues();
            values.put(DBHelper.KMediaPath, mediaData.filePath);
            values.put(DBHelper.KMediaID, mediaData.filePath.hashCode());
            values.put(DBHelper.KMediaDuration, mediaData.duration);
            int isV = mediaData.isVideo ? 1 : 0;
            values.put(DBHelper.KMediaVideo, isV);
            // No _id is given and no other column is unique, so replace here inserts a new row.
            mDataBase.replace(DBHelper.KTableMyMades, null, values);

        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            mDataBaseLock.writeLock().unlock();
        }
    }

    /**
     * Matches only on the path's hash; isVideo and duration in the argument are ignored.
     */
    public void deleteDownload(MediaData mediaData) {
        if (mediaData == null || mediaData.filePath == null) {
            return;
        }
        if (mDataBase == null || mDataBaseLock == null) {
            return;
        }
        mDataBaseLock.writeLock().lock();
        try {
            String sql = "DELETE FROM " + DBHelper.KTableMyMades + " WHERE " + DBHelper.KMediaID + " = " + mediaData.filePath.hashCode();
            mDataBase.execSQL(sql);

        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            mDataBaseLock.writeLock().unlock();
        }
    }

    @SuppressLint("Range")
    public List<MediaData> getMediaDataList(boolean bIsVideo) {
        if (mDataBase == null || mDataBaseLock == null) {
            return null;
        }
        mDataBaseLock.readLock().lock();
        Cursor cursor = null;
        try {
            // Videos are rows with isvideo > 0 and images rows with isvideo <= 0; _id DESC puts
            // the latest insert first.
            String sql = "SELECT * FROM " + DBHelper.KTableMyMades + " WHERE "
                    + DBHelper.KMediaVideo + ((bIsVideo) ? " > 0" : " <= 0 ") + " ORDER BY _id DESC";
            cursor = mDataBase.rawQuery(sql,null);
            List<MediaData> dataList = null;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MediaData data = new MediaData();
                    data.filePath = cursor.getString(cursor.getColumnIndex(DBHelper.KMediaPath));
                    data.duration = cursor.getLong(cursor.getColumnIndex(DBHelper.KMediaDuration));
                    data.isVideo = cursor.getInt(cursor.getColumnIndex(DBHelper.KMediaVideo)) > 0;
                    // The list is created on the first row, so an empty result returns null rather
                    // than an empty list, as do errors and a missing database.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    dataList.add(data);
                }
                return dataList;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            if ( cursor != null) {
                try {
                    cursor.close();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Released in finally so an exception in the query does not leave the read lock held
            // and block later writers.
            mDataBaseLock.readLock().unlock();
        }
        return null;
    }
}
