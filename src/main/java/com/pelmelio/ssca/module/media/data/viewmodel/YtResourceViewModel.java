/*
 * Empty base type for the view models that YtResourceList holds.
 */
package com.pelmelio.ssca.module.media.data.viewmodel;

public abstract class YtResourceViewModel {
}
