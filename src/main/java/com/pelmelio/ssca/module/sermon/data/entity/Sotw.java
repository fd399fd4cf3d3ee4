/*
 * Binds the sotw Factory to the AutoValue_Sotw constructor, keeps one RowMapper built from it, and
 * declares four long accessors.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import com.squareup.sqldelight.RowMapper;

public abstract class Sotw implements SotwModel {
  public static final Factory<Sotw> factory = new Factory<>(AutoValue_Sotw::new);
  public static final RowMapper<Sotw> mapper = factory.mapper();

  public abstract long alpha();

  public abstract long chrono();

  public abstract long scripture();

  public abstract long random();
}
