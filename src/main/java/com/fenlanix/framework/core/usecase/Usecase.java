package com.fenlanix.framework.core.usecase;

import rx.Observable;

/**
 * One unit of work whose result is emitted by the returned Observable.
 *
 * @param <T> result type
 */
public interface Usecase<T> {

    Observable<T> execute();
}
