package com.pelmelio.ssca.module.sermon.screen.chrono;

import com.pelmelio.ssca.module.sermon.base.SermonPagerMvp$View;

/**
 * Chrono-specific view type that adds nothing to SermonPagerMvp$View beyond narrowing its
 * presenter type.
 */
public interface SermonChronoMvp$View<Pres extends SermonChronoPresenter> extends SermonPagerMvp$View<Pres> {

}
