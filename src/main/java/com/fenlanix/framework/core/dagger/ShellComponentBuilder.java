package com.fenlanix.framework.core.dagger;

import com.fenlanix.framework.core.shell.ShellComponent;
import com.fenlanix.framework.core.shell.ShellModule;

/**
 * Declares no methods. Implementing it only pairs a shell component type with a module type.
 */
public interface ShellComponentBuilder<C extends ShellComponent, M extends ShellModule> {}
