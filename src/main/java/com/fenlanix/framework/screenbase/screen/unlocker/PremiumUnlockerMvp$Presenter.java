package com.fenlanix.framework.screenbase.screen.unlocker;

import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;

//================================================================================
//  Presenter
//================================================================================

public interface PremiumUnlockerMvp$Presenter<V extends PremiumUnlockerMvp$View> extends ScreenMvp$Presenter<V> {
}
