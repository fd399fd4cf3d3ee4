/*
 * Packs a volume under the key "volume" into a Bundle, which ChronoSermonListFragment's onCreate
 * requires.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import android.os.Bundle;

public final class ChronoSermonListFragmentBuilder {
    public final Bundle args = new Bundle();

    public ChronoSermonListFragmentBuilder(long volume) {
        args.putLong("volume", volume);

    }
}
