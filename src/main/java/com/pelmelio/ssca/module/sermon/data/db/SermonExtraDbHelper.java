/*
 * Keeps per-sermon user data in a local SQLite database named extra.db at version 10. The
 * sermon_extra table holds a favorite flag and notes for each sermon, and the marker table holds
 * text selections with a color index and notes; both are indexed on sermon_id. onCreate builds the
 * full version 10 schema in one step. onUpgrade switches on the target version, so upgrading to 10
 * adds only the marker table.
 */
package com.pelmelio.ssca.module.sermon.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SermonExtraDbHelper extends SQLiteOpenHelper {
    public SermonExtraDbHelper(Context context) {
        // Version 10 must agree with both the schema in onCreate and the case in onUpgrade.
        super(context, "extra.db", null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sermon_extra (\n" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "sermon_id INTEGER NOT NULL,\n" +
                "favorite INTEGER DEFAULT 0,\n" +
                "notes TEXT\n" +
                ")");
        // Supports looking up rows by sermon_id, the column the extras are keyed by.
        db.execSQL("CREATE INDEX sermon_id_idx ON sermon_extra (sermon_id)");

        db.execSQL("CREATE TABLE marker (\n" +
                "  _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "  sermon_id INTEGER NOT NULL,\n" +
                "  sel_start INTEGER NOT NULL,\n" +
                "  sel_end INTEGER NOT NULL,\n" +
                "  color_index INTEGER,\n" +
                "  sel_text TEXT,\n" +
                "  notes TEXT\n" +
                ")");
        db.execSQL("CREATE INDEX marker_sermon_id_idx ON marker (sermon_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Switches on newVersion, not oldVersion. An upgrade from 9 to 10 runs case 10, which
        // creates only marker, so sermon_extra must already exist from the older version.
        switch (newVersion) {
            case 10:
                // Same DDL as in onCreate; any change to the marker schema must be made in both
                // places.
                db.execSQL("CREATE TABLE marker (\n" +
                        "  _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                        "  sermon_id INTEGER NOT NULL,\n" +
                        "  sel_start INTEGER NOT NULL,\n" +
                        "  sel_end INTEGER NOT NULL,\n" +
                        "  color_index INTEGER,\n" +
                        "  sel_text TEXT,\n" +
                        "  notes TEXT\n" +
                        ")");
                db.execSQL("CREATE INDEX marker_sermon_id_idx ON marker (sermon_id)");
                break;
        }
    }
}
