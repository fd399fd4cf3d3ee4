package com.fenlanix.framework.core.ads;

/**
 * Base for all ad providers: holds the enabled flag and ad unit ids.
 */
public abstract class AdsProvider {
    public boolean enabled;
    public String[] unitIds;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUnitIds(String[] unitIds) {
        this.unitIds = unitIds;
    }
}
