package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

/**
 * Binds the shell's screen component builders; it holds the screen component that no screen uses.
 */
public abstract class MainScreenBindingModule {

	/**
	 * Screen component whose builder is typed with Object instead of a specific module type.
	 */
	public interface NullScreenComponent extends ScreenComponent 
	{
		interface Builder extends ScreenComponentBuilder<NullScreenComponent, Object> 
		{
		}
	}
}
