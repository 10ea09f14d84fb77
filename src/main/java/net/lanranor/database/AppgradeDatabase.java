/*
 * A SQLite store for event metadata, persons, categories and mail, kept as one helper per
 * application instance. Each read opens the readable database and returns either a single value or
 * a Cursor, which the caller must close or hand to an adapter. User values are bound as query
 * arguments; fixed flag conditions are written into the SQL text.
 */
package net.lanranor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import net.lanranor.AppgradeApplication;

public class AppgradeDatabase extends SQLiteOpenHelper {

    private static AppgradeDatabase sInstance;
    private static Context sContext;

    private AppgradeDatabase(Context context) {
        super(context, "appgrade.db", null, 1);
    }

    /**
     * A new helper is built whenever the application instance differs from the cached one, so a
     * fresh application gets a helper bound to it. The method is synchronized so that concurrent
     * first calls create only one helper.
     */
    public static synchronized AppgradeDatabase getInstance() {
        if (sContext != AppgradeApplication.getInstance()) {
            sContext = AppgradeApplication.getInstance();
            sInstance = new AppgradeDatabase(sContext);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when appgrade.db does not exist yet. The _id primary keys let cursors
        // over person and mail feed a CursorAdapter.
        db.execSQL("CREATE TABLE meta(entity TEXT, entity_id TEXT, key TEXT, value TEXT)");
        db.execSQL("CREATE TABLE person(_id INTEGER PRIMARY KEY, type TEXT, name TEXT, favorite INTEGER, recommendation INTEGER, category_id INTEGER)");
        db.execSQL("CREATE TABLE category(_id INTEGER PRIMARY KEY, entity TEXT, name TEXT)");
        db.execSQL("CREATE TABLE mail(_id INTEGER PRIMARY KEY, sender TEXT, subject TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String retrieveMeta(String entity, Object entityId, String key) {
        // IFNULL turns a missing row into an empty string instead of null, so callers can call
        // equals directly. String.valueOf turns entityId into text, so a long 5 matches the stored
        // '5'.
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT IFNULL((SELECT value FROM meta WHERE entity = ? AND entity_id = ? AND key = ?), '')",
                new String[] {entity, String.valueOf(entityId), key});
    }

    public boolean hasAnyRecommendation(String entity, String type) {
        // entity is placed into the SQL as a table name, not bound as an argument, so it must name
        // a table with type and recommendation columns.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), entity, "type = ? AND recommendation = 1", new String[] {type}) > 0;
    }

    public Cursor retrieveCategories(String entity) {
        return getReadableDatabase().rawQuery("SELECT _id, name FROM category WHERE entity = ?", new String[] {entity});
    }

    public Cursor retrieveMail() {
        return getReadableDatabase().rawQuery("SELECT * FROM mail", null);
    }

    public Cursor retrievePersons(String type, String search, boolean favorite, boolean recommendation, String categoryIds) {
        String where = "type = ? AND name LIKE ?";
        List<String> args = new ArrayList<String>();
        args.add(type);
        // SQLite LIKE ignores ASCII case, so "a" matches "Ann". A % or _ in the search acts as a
        // wildcard.
        args.add("%" + search + "%");
        if (favorite) where += " AND favorite = 1";
        if (recommendation) where += " AND recommendation = 1";
        // Categories match as whole items. For categoryIds "1,3" the left side becomes ",1,3,",
        // and a row with category_id 1 gives the pattern "%,1,%", which matches. A row with
        // category_id 13 needs ",13," and does not match.
        if (!categoryIds.isEmpty()) {
            where += " AND ',' || ? || ',' LIKE '%,' || category_id || ',%'";
            args.add(categoryIds);
        }
        // Only _id and name are returned, sorted by name; callers read name at column 1.
        return getReadableDatabase().query("person", new String[] {"_id", "name"}, where, args.toArray(new String[args.size()]), null, null, "name");
    }
}
