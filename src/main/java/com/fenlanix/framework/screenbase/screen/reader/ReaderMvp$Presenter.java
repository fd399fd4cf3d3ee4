/*
 * Presenter contract for reader screens; it adds nothing to the detail presenter contract.
 */
package com.fenlanix.framework.screenbase.screen.reader;

import com.fenlanix.framework.screenbase.screen.detail.DetailMvp$Presenter;

public interface ReaderMvp$Presenter<V extends ReaderMvp$View, VM> extends DetailMvp$Presenter<V, VM> {

}
