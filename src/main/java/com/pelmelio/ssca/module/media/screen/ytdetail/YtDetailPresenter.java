/*
 * Detail presenter bound to YtDetailFragment; all of its behaviour comes from
 * AbsYtDetailPresenter.
 */
package com.pelmelio.ssca.module.media.screen.ytdetail;

import com.fenlanix.framework.media.screen.ytdetail.AbsYtDetailPresenter;

public class YtDetailPresenter extends AbsYtDetailPresenter<YtDetailFragment> {
}
