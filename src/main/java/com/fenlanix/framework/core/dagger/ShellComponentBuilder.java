package com.fenlanix.framework.core.dagger;

import com.fenlanix.framework.core.shell.ShellComponent;
import com.fenlanix.framework.core.shell.ShellModule;

/**
 * Takes the shell's module, then builds a shell component of type C.
 */
public interface ShellComponentBuilder<C extends ShellComponent, M extends ShellModule> {
    ShellComponentBuilder module(ShellModule module);

    C build();
}
