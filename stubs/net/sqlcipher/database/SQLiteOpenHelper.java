// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper (not served): hands on to
// android.database.sqlite.SQLiteOpenHelper. Plain SQLite has no encryption, so the key is not used.
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class SQLiteOpenHelper extends android.database.sqlite.SQLiteOpenHelper {

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SQLiteDatabase getWritableDatabase(String password) {
        return getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase(String password) {
        return getReadableDatabase();
    }
}
