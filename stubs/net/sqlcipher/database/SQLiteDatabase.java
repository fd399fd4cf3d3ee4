// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (not served): its native library
// cannot load here, so the catalogue is a plain SQLite database opened through android.database.sqlite.
package net.sqlcipher.database;

import android.content.Context;

public final class SQLiteDatabase {

    /**
     * SQLCipher loads its native libraries here; plain SQLite is part of the platform, so there is
     * nothing to load.
     */
    public static void loadLibs(Context context) {
    }
}
