/*
 * Supplies an observable stream of sermon ids.
 */
package com.pelmelio.ssca.module.sermon.base;

import rx.Observable;

public interface SermonIdProvider {
    Observable<Long> getSermonIds();
}
