/*
 * Immutable event value listing the owned product ids and owned subscription ids after a purchase
 * history restore. Both lists are required to be non-null, and both take part in equality and
 * hashing.
 */
package com.fenlanix.framework.core.billing;

import java.util.List;

public final class AutoValue_BillingManager_PurchaseHistoryRestoredEvent extends BillingManager.PurchaseHistoryRestoredEvent {

  public final List<String> ownedProducts;
  public final List<String> ownedSubscriptions;

  public AutoValue_BillingManager_PurchaseHistoryRestoredEvent(
      List<String> ownedProducts,
      List<String> ownedSubscriptions) {
    // A null list aborts construction with a NullPointerException naming the missing field.
    // Callers must pass an empty list, not null, when nothing is owned.
    if (ownedProducts == null) {
      throw new NullPointerException("Null ownedProducts");
    }
    this.ownedProducts = ownedProducts;
    if (ownedSubscriptions == null) {
      throw new NullPointerException("Null ownedSubscriptions");
    }
    this.ownedSubscriptions = ownedSubscriptions;
  }

  @Override
  public List<String> ownedProducts() {
    return ownedProducts;
  }

  @Override
  public String toString() {
    return "PurchaseHistoryRestoredEvent{"
        + "ownedProducts=" + ownedProducts + ", "
        + "ownedSubscriptions=" + ownedSubscriptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BillingManager.PurchaseHistoryRestoredEvent) {
      AutoValue_BillingManager_PurchaseHistoryRestoredEvent that = (AutoValue_BillingManager_PurchaseHistoryRestoredEvent) o;
      // Two events are equal only when both lists match element by element in order, per
      // List.equals.
      return (this.ownedProducts.equals(that.ownedProducts))
           && (this.ownedSubscriptions.equals(that.ownedSubscriptions));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= ownedProducts.hashCode();
    h *= 1000003;
    h ^= ownedSubscriptions.hashCode();
    return h;
  }

}
