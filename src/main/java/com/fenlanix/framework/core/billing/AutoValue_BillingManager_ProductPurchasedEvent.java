/*
 * Immutable event value for a completed purchase, holding the product id and its
 * TransactionDetails. Both are required to be non-null. Equality and hashing combine the two
 * fields in declaration order.
 */
package com.fenlanix.framework.core.billing;

import com.anjlab.android.iab.v3.TransactionDetails;

public final class AutoValue_BillingManager_ProductPurchasedEvent extends BillingManager.ProductPurchasedEvent {

  public final String productId;
  public final TransactionDetails transactionDetails;

  public AutoValue_BillingManager_ProductPurchasedEvent(
      String productId,
      TransactionDetails transactionDetails) {
    // The checks run in field order, so a null productId fails before transactionDetails is
    // examined.
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    if (transactionDetails == null) {
      throw new NullPointerException("Null transactionDetails");
    }
    this.transactionDetails = transactionDetails;
  }

  @Override
  public String productId() {
    return productId;
  }

  @Override
  public TransactionDetails transactionDetails() {
    return transactionDetails;
  }

  @Override
  public String toString() {
    return "ProductPurchasedEvent{"
        + "productId=" + productId + ", "
        + "transactionDetails=" + transactionDetails
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BillingManager.ProductPurchasedEvent) {
      AutoValue_BillingManager_ProductPurchasedEvent that = (AutoValue_BillingManager_ProductPurchasedEvent) o;
      return (this.productId.equals(that.productId))
           && (this.transactionDetails.equals(that.transactionDetails));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= productId.hashCode();
    // The result is ((1000003 ^ productId hash) * 1000003) ^ transactionDetails hash, and int
    // overflow wraps silently.
    h *= 1000003;
    h ^= transactionDetails.hashCode();
    return h;
  }

}
