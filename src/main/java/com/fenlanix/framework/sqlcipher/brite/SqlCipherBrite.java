package com.fenlanix.framework.sqlcipher.brite;

import com.fenlanix.framework.sqlcipher.SqlCipherAssetHelper;

import rx.Scheduler;

/**
 * SqlBrite's counterpart for SQLCipher helpers: wraps a helper into a reactive database that opens
 * it with the given key.
 */
public final class SqlCipherBrite {

    public static SqlCipherBrite create() {
        return new SqlCipherBrite();
    }

    public CipherBriteDatabase wrapDatabaseHelper(SqlCipherAssetHelper helper, Scheduler scheduler, String key) {
        return new CipherBriteDatabase(helper, scheduler, key);
    }
}
