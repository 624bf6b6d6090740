/*
 * Stand-in for LitePal (org.litepal, not served): the calls the app makes, storing LitePalSupport
 * models for real in Android's SQLite (one table per model class, see crud.DataHandler).
 */
package org.litepal;

import android.content.Context;

import java.util.Collection;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.initialize(context);
    }

    /**
     * Opens (creating if needed) the database that db describes and uses it from now on.
     */
    public static void use(LitePalDB db) {
        DataHandler.use(db.dbName, db.version, db.classNames);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return DataHandler.delete(modelClass, "id = ?", String.valueOf(id));
    }

    /**
     * conditions: a where clause and its arguments; none deletes every row.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.delete(modelClass, conditions);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return DataHandler.saveAll(collection);
    }
}
