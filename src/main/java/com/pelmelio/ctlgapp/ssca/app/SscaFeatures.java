/*
 * Registers two feature names, premium and no-ads, against the same product id, sku.premium.
 */
package com.pelmelio.ctlgapp.ssca.app;

import com.fenlanix.framework.core.app.AppFeatures;

public class SscaFeatures extends AppFeatures {
    public SscaFeatures(){
        addProductId("feature.premium", "sku.premium");
        addProductId("feature.no_ads", "sku.premium");
    }
}
