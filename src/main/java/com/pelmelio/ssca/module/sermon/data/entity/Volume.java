/*
 * Binds the volume Factory to the AutoValue_Volume constructor and keeps one shared RowMapper
 * built from that factory.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import com.squareup.sqldelight.RowMapper;

public abstract class Volume implements VolumeModel {
  public static final Factory<Volume> factory = new Factory<>(AutoValue_Volume::new);
  public static final RowMapper<Volume> mapper = factory.mapper();
}
