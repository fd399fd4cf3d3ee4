/*
 * Abstract base type for the marker-and-volume view model value.
 */
package com.pelmelio.ssca.module.sermon.data.viewmodel;

public abstract class MarkerSermonViewModel {
}
