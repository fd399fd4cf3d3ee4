/*
 * Contract for an MVP view that exposes its presenter and a data cache.
 */
package com.fenlanix.framework.core.mvp;

import com.fenlanix.framework.core.cache.DataCache;

public interface Mvp$View<P extends Mvp$Presenter>  {
    P getPresenter();

    DataCache getDataCache();
}
