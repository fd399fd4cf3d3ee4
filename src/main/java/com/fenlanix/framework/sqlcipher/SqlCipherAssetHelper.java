package com.fenlanix.framework.sqlcipher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import net.sqlcipher.database.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Opens a read-only database shipped in the app's assets. The asset is copied to the storage
 * directory (or the app's database directory when that is null) on first open, and copied again
 * when the installed copy is older than forcedUpgradeVersion.
 */
public abstract class SqlCipherAssetHelper extends SQLiteOpenHelper {

    public interface DbInitializationListener {
        void onSuccess();

        void onFailure(Exception exception);
    }

    public final Context context;
    public final String assetPath;
    public final File databaseFile;
    public final int version;
    public int forcedUpgradeVersion;
    public boolean installed;
    public List<DbInitializationListener> initializationListeners;

    public SqlCipherAssetHelper(Context context, String name, String assetDirectory, String storageDirectory,
                                SQLiteDatabase.CursorFactory factory, int version) {
        super(context, storageDirectory != null ? new File(storageDirectory, name).getPath() : name, factory, version);
        this.context = context;
        this.assetPath = TextUtils.isEmpty(assetDirectory) ? name : assetDirectory + "/" + name;
        this.databaseFile = storageDirectory != null ? new File(storageDirectory, name) : context.getDatabasePath(name);
        this.version = version;
    }

    /**
     * Installs the database from the assets when needed. A failure goes to the listeners; success
     * is told once the database is opened (getWritableDatabase).
     */
    public void prepare() {
        try {
            install();
        } catch (IOException e) {
            if (initializationListeners != null) {
                for (DbInitializationListener listener : initializationListeners) {
                    listener.onFailure(e);
                }
            }
        }
    }

    public synchronized void install() throws IOException {
        if (installed) {
            return;
        }
        if (databaseFile.exists()) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            int installedVersion = db.getVersion();
            db.close();
            if (installedVersion >= forcedUpgradeVersion) {
                installed = true;
                return;
            }
        }
        close();
        databaseFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(databaseFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.setVersion(version);
        db.close();
        installed = true;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        installOrThrow();
        return super.getReadableDatabase();
    }

    /**
     * Opens the database, installing it first when needed, and tells the listeners it is ready.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        installOrThrow();
        SQLiteDatabase db = super.getWritableDatabase();
        if (initializationListeners != null) {
            for (DbInitializationListener listener : initializationListeners) {
                listener.onSuccess();
            }
        }
        return db;
    }

    public final void installOrThrow() {
        try {
            install();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot install " + assetPath, e);
        }
    }

    /**
     * The database comes whole from the assets, so there is nothing to create or migrate.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
