/*
 * Declares the screen-scoped component for the unlocker screens and its builder type, which
 * PremiumUnlockerFragment.createComponent looks up and builds.
 */
package com.pelmelio.ssca.module.unlocker;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

public interface UnlockerScreenComponent extends ScreenComponent {

    //region Builder
    interface Builder extends ScreenComponentBuilder<UnlockerScreenComponent, Object> {
    }
    //endregion
}
