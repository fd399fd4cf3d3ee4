/*
 * Starts the arguments bundle for AlphaSermonListFragment, storing alpha under the key that
 * onCreate requires.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import android.os.Bundle;

public final class AlphaSermonListFragmentBuilder {
  public final Bundle mArguments;

  public AlphaSermonListFragmentBuilder(String alpha) {
    mArguments = new Bundle();
    mArguments.putString("alpha", alpha);
  }
}
