/*
 * Declares a screen component and its nested Builder, bound to ScreenComponentBuilder with Object
 * as the second type argument.
 */
package com.pelmelio.ssca.module.social;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

public interface SocialScreenComponent extends ScreenComponent {

    interface Builder extends ScreenComponentBuilder<SocialScreenComponent, Object> {
    }
}
