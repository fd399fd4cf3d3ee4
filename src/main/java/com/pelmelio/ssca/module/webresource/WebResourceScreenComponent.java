/*
 * Declares the screen-scoped component for the web resource screens and its builder type, which is
 * parameterised with Object.
 */
package com.pelmelio.ssca.module.webresource;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

public interface WebResourceScreenComponent extends ScreenComponent {

    //region Builder
    interface Builder extends ScreenComponentBuilder<WebResourceScreenComponent, Object> {
    }
    //endregion
}
