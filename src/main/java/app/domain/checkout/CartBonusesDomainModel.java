/*
 * Immutable value holding a cart's bonus balance, the amount that can be written off, and applied
 * and enabled flags, with field-by-field equality, hashing and a readable string.
 */
package app.domain.checkout;

import engine.support.PipelineUtils;
import util.CommonUtils;

public final class CartBonusesDomainModel {
  public final boolean applied;
  public final double balance;
  public final double canWriteOff;
  public final boolean enabled;

  public CartBonusesDomainModel(double balance, double canWriteOff, boolean applied, boolean enabled) {
    this.balance = balance;
    this.canWriteOff = canWriteOff;
    this.applied = applied;
    this.enabled = enabled;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof CartBonusesDomainModel)) {
        return false;
      }
      CartBonusesDomainModel cartBonusesDomainModel = (CartBonusesDomainModel) obj;
      // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==,
      // which keeps equals consistent with Double.hashCode.
      if (Double.compare(this.balance, cartBonusesDomainModel.balance) != 0 || Double.compare(this.canWriteOff, cartBonusesDomainModel.canWriteOff) != 0 || this.applied != cartBonusesDomainModel.applied || this.enabled != cartBonusesDomainModel.enabled) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash = Double.hashCode(this.balance) * 31;
    // Folds the fields in declaration order (balance, canWriteOff, applied, then enabled), each
    // step using multiplier 31; when a field is added, change this and equals together.
    int combined = PipelineUtils.combineBooleanHash(CommonUtils.hashDouble(this.canWriteOff, hash, 31), this.applied, 31);
    return Boolean.hashCode(this.enabled) + combined;
  }

  @Override
  public final String toString() {
    double balance = this.balance;
    double canWriteOff = this.canWriteOff;
    return "CartBonusesDomainModel(balance=" + balance + ", canWriteOff=" + canWriteOff + ", applied=" + this.applied + ", isEnabled=" + this.enabled + ")";
  }
}
