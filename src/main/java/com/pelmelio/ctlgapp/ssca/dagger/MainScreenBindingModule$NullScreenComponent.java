package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

/**
 * Screen component whose builder is typed with Object instead of a specific module type.
 */
public interface MainScreenBindingModule$NullScreenComponent extends ScreenComponent 
{
	interface Builder extends ScreenComponentBuilder<MainScreenBindingModule$NullScreenComponent, Object> 
	{
	}
}
