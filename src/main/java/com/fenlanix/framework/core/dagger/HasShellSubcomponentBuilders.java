package com.fenlanix.framework.core.dagger;

import com.fenlanix.framework.core.mvp.ShellMvp;

/**
 * Hands out a new shell component builder for a shell view class.
 */
public interface HasShellSubcomponentBuilders {
    ShellComponentBuilder getShellComponentBuilder(Class<? extends ShellMvp.View> viewClass);
}
