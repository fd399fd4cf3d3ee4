/*
 * View contract for reader screens; it adds no members to the detail view contract and only
 * narrows the presenter type.
 */
package com.fenlanix.framework.screenbase.screen.reader;

import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.screen.detail.DetailMvp$View;

public interface ReaderMvp$View<C extends ScreenComponent, P extends ReaderMvp$Presenter, VM> extends DetailMvp$View<C, P, VM> {

}
