package com.pelmelio.ssca.module.sermon.data.viewmodel;

/**
 * Base type for AutoValue_SermonViewModel, which pairs a sermon volume with an optional extra.
 */
public abstract class SermonViewModel {
}
