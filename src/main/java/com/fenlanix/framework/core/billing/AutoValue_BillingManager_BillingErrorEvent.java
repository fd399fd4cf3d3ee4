/*
 * Immutable event value pairing a billing error code with a throwable. Neither field is
 * null-checked, so a null throwable is accepted and handled in equals and hashCode.
 */
package com.fenlanix.framework.core.billing;

public final class AutoValue_BillingManager_BillingErrorEvent extends BillingManager.BillingErrorEvent {

  public final int errorCode;
  public final Throwable throwable;

  public AutoValue_BillingManager_BillingErrorEvent(
      int errorCode,
      Throwable throwable) {
    this.errorCode = errorCode;
    this.throwable = throwable;
  }

  @Override
  public String toString() {
    return "BillingErrorEvent{"
        + "errorCode=" + errorCode + ", "
        + "throwable=" + throwable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BillingManager.BillingErrorEvent) {
      AutoValue_BillingManager_BillingErrorEvent that = (AutoValue_BillingManager_BillingErrorEvent) o;
      return (this.errorCode == that.errorCode)
           && ((this.throwable == null) ? (that.throwable == null) : this.throwable.equals(that.throwable));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For errorCode 0 and a null throwable, 1000003 * 1000003 overflows int and wraps, so the hash
    // is -721379959.
    int h = 1;
    h *= 1000003;
    h ^= errorCode;
    h *= 1000003;
    h ^= (throwable == null) ? 0 : this.throwable.hashCode();
    return h;
  }

}
