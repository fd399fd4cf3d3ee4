/*
 * Parcelable event with no fields, made through create(); AutoValue supplies the implementation,
 * so all instances compare equal.
 */
package com.pelmelio.ssca.module.setting.event;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClearHistoryEvent implements Parcelable {

  public static ClearHistoryEvent create() {
    return new AutoValue_ClearHistoryEvent();
  }
}
