/*
 * Declares the dagger shell component for MainActivity, its builder type, and the module that
 * wraps the activity instance passed in by createShellComponent.
 */
package com.pelmelio.ctlgapp.ssca.shell;

import com.fenlanix.framework.core.dagger.ShellComponentBuilder;
import com.fenlanix.framework.core.shell.ShellComponent;
import com.fenlanix.framework.core.shell.ShellModule;

public interface MainComponent extends ShellComponent<MainActivity> 
{
	public interface Builder extends ShellComponentBuilder<MainComponent, Module> 
	{
	}

	class Module extends ShellModule<MainActivity> {
		public Module(MainActivity view) 
		{
			super(view);
		}
	}
}
