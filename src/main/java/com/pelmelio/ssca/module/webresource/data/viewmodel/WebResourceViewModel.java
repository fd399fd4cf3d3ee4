/*
 * Empty abstract row type; AutoValue_WebResourceViewModel extends it to carry the wrapped
 * WebResource.
 */
package com.pelmelio.ssca.module.webresource.data.viewmodel;

public abstract class WebResourceViewModel {
}
