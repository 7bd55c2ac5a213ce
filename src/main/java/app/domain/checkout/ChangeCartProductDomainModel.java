/*
 * Immutable pair of a product count and an amount for a cart product change, with equality on both
 * ints.
 */
package app.domain.checkout;

import engine.support.PipelineUtils;

public final class ChangeCartProductDomainModel {
  public final int amount;
  public final int productsCount;

  /**
   * Arguments come productsCount first, then amount; swapping them still compiles because both are
   * int.
   */
  public ChangeCartProductDomainModel(int productsCount, int amount) {
    this.productsCount = productsCount;
    this.amount = amount;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof ChangeCartProductDomainModel)) {
        return false;
      }
      ChangeCartProductDomainModel changeCartProductDomainModel = (ChangeCartProductDomainModel) obj;
      if (this.productsCount != changeCartProductDomainModel.productsCount || this.amount != changeCartProductDomainModel.amount) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: productsCount 2 and amount 3 give 2 * 31 + 3 = 65.
    return (Integer.hashCode(this.productsCount) * 31) + Integer.hashCode(this.amount);
  }

  @Override
  public final String toString() {
    return PipelineUtils.concatIntPair("ChangeCartProductDomainModel(productsCount=", this.productsCount, ", amount=", this.amount, ")");
  }
}
