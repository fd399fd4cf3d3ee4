/*
 * Immutable event value carrying the BillingProcessor that has finished initializing. The
 * constructor rejects null. Equality and hashing defer to the processor's own equals and hashCode.
 */
package com.fenlanix.framework.core.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

public final class AutoValue_BillingManager_BillingInitializedEvent extends BillingManager.BillingInitializedEvent {

  public final BillingProcessor billingProcessor;

  public AutoValue_BillingManager_BillingInitializedEvent(
      BillingProcessor billingProcessor) {
    if (billingProcessor == null) {
      throw new NullPointerException("Null billingProcessor");
    }
    this.billingProcessor = billingProcessor;
  }

  @Override
  public BillingProcessor billingProcessor() {
    return billingProcessor;
  }

  @Override
  public String toString() {
    return "BillingInitializedEvent{"
        + "billingProcessor=" + billingProcessor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BillingManager.BillingInitializedEvent) {
      AutoValue_BillingManager_BillingInitializedEvent that = (AutoValue_BillingManager_BillingInitializedEvent) o;
      return (this.billingProcessor.equals(that.billingProcessor));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The hash is 1000003 XOR the processor hash, so events carrying the same processor hash
    // alike.
    h ^= billingProcessor.hashCode();
    return h;
  }

}
