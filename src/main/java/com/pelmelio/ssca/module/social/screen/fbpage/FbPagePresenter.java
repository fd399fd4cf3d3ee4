/*
 * Binds AbsFbPagePresenter to FbPageFragment as its view type and adds no behaviour of its own.
 */
package com.pelmelio.ssca.module.social.screen.fbpage;

import com.fenlanix.framework.social.fb.screen.page.AbsFbPagePresenter;

public class FbPagePresenter
    extends AbsFbPagePresenter<FbPageFragment> {
}
