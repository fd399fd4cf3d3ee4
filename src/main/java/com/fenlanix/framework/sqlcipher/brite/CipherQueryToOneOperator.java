package com.fenlanix.framework.sqlcipher.brite;

import android.database.Cursor;

import com.squareup.sqlbrite.SqlBrite;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Maps each query to its single row, as sqlbrite's mapToOne (or mapToOneOrDefault when
 * emitDefault is set) does.
 */
public final class CipherQueryToOneOperator<T> implements Observable.Operator<T, SqlBrite.Query> {
    public final Observable.Operator<T, SqlBrite.Query> operator;

    public CipherQueryToOneOperator(Func1<Cursor, T> mapper, boolean emitDefault, T defaultValue) {
        operator = emitDefault ? SqlBrite.Query.mapToOneOrDefault(mapper, defaultValue) : SqlBrite.Query.mapToOne(mapper);
    }

    @Override
    public Subscriber<? super SqlBrite.Query> call(Subscriber<? super T> subscriber) {
        return operator.call(subscriber);
    }
}
