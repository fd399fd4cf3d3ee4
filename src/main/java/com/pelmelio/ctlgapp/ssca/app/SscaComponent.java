package com.pelmelio.ctlgapp.ssca.app;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppComponent;

/**
 * Component type for SscaApp; SscaApp.createComponent builds it with an SscaModule and
 * initComponent injects the application through it.
 */
public interface SscaComponent extends AppComponent<SscaApp> {

    AfxBaseApplication inject(AfxBaseApplication baseApplication);
}
