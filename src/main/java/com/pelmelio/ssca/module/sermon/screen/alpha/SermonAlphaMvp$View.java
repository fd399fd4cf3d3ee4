/*
 * View contract for the alpha sermon pager, bound to SermonAlphaPresenter or a subtype.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import com.pelmelio.ssca.module.sermon.base.SermonPagerMvp$View;

public interface SermonAlphaMvp$View<P extends SermonAlphaPresenter> extends SermonPagerMvp$View<P> {}
