package com.pelmelio.ctlgapp.ssca.app;

import com.fenlanix.framework.core.app.AppComponent;

/**
 * Component type for SscaApp with nothing beyond AppComponent; SscaApp.createComponent builds it
 * with an SscaModule.
 */
public interface SscaComponent extends AppComponent<SscaApp> {

}
