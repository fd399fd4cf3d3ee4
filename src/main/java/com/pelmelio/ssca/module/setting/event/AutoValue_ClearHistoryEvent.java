/*
 * Value form of the clear-history event. CREATOR makes a new instance on every read without
 * reading the Parcel. toString, equals and hashCode give constant results for every instance.
 */
package com.pelmelio.ssca.module.setting.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value class for ClearHistoryEvent. It has no properties, so nothing is written to the Parcel and
 * every instance equals every other.
 */
public final class AutoValue_ClearHistoryEvent extends ClearHistoryEvent {

  public AutoValue_ClearHistoryEvent() {
  }

  public static final Parcelable.Creator<AutoValue_ClearHistoryEvent> CREATOR
      = new Parcelable.Creator<AutoValue_ClearHistoryEvent>() {
    @Override
    public AutoValue_ClearHistoryEvent createFromParcel(Parcel in) {
      return new AutoValue_ClearHistoryEvent();
    }

    @Override
    public AutoValue_ClearHistoryEvent[] newArray(int size) {
      return new AutoValue_ClearHistoryEvent[size];
    }
  };

  @Override
  public String toString() {
    return "ClearHistoryEvent{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Any ClearHistoryEvent counts as equal, not only this class, which is why hashCode can be the
    // constant 1.
    return o == this || o instanceof ClearHistoryEvent;
  }

  @Override
  public int hashCode() {
    return 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
