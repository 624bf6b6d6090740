/*
 * Initialises LitePal, then builds a database with the given name and version, lists the model
 * classes in it and switches LitePal to that database.
 */
package x;

import android.content.Context;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

/**
 * Opens the app's LitePal database.
 */
public class DatabaseHelper {

    /**
     * classNames: the full names of the LitePal model classes stored in it.
     */
    public static void init(Context context, String dbName, int version, List<String> classNames) {
        // initialize gives LitePal its context before use opens the database.
        LitePal.initialize(context);
        LitePalDB db = new LitePalDB(dbName, version);
        for (String className : classNames) {
            db.addClassName(className);
        }
        LitePal.use(db);
    }
}
