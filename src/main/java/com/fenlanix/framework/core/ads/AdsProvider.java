package com.fenlanix.framework.core.ads;

/**
 * Base for all ad providers: holds the enabled flag, ad unit ids and test settings.
 */
public abstract class AdsProvider {
    public boolean enabled;
    public String[] unitIds;
    public String[] testDeviceIds;
    public boolean testMode;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUnitIds(String[] unitIds) {
        this.unitIds = unitIds;
    }

    public void setTestDevices(String[] testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
