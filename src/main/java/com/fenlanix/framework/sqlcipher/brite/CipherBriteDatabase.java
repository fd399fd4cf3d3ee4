package com.fenlanix.framework.sqlcipher.brite;

import android.database.Cursor;

import com.fenlanix.framework.sqlcipher.SqlCipherAssetHelper;
import com.squareup.sqlbrite.QueryObservable;
import com.squareup.sqlbrite.SqlBrite;

import rx.Observable;
import rx.Scheduler;

/**
 * A read-only BriteDatabase over a SQLCipher helper: each query runs on the scheduler against the
 * database opened with the key, and emits a SqlBrite.Query for sqlbrite's mapToList/mapToOne.
 */
public final class CipherBriteDatabase {
    public final SqlCipherAssetHelper helper;
    public final Scheduler scheduler;
    public final String key;

    public CipherBriteDatabase(SqlCipherAssetHelper helper, Scheduler scheduler, String key) {
        this.helper = helper;
        this.scheduler = scheduler;
        this.key = key;
    }

    /**
     * The catalogue is never written, so the tables only name what the query reads.
     */
    public QueryObservable createQuery(Iterable<String> tables, final String sql, final String... args) {
        SqlBrite.Query query = new SqlBrite.Query() {
            @Override
            public Cursor run() {
                return helper.getReadableDatabase(key).rawQuery(sql, args);
            }
        };
        return new QueryObservable(Observable.just(query).subscribeOn(scheduler)::unsafeSubscribe);
    }
}
