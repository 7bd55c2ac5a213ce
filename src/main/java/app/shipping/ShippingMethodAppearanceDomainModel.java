/*
 * Immutable value holding the ten colours for a shipping-method control: address text, address,
 * chevron and clear icons, and selected and unselected text, icon tint and background. equals,
 * hashCode and toString all handle the fields in constructor order. Two instances are equal only
 * when all ten colours are equal. Every field must be non-null, because equals and hashCode call
 * methods on each one directly.
 */
package app.shipping;

import app.state4.ColorValue2;

import util.CommonUtils;

public final class ShippingMethodAppearanceDomainModel
{
  public final ColorValue2 addressIconTint;
  public final ColorValue2 addressTextColor;
  public final ColorValue2 chevronIconTint;
  public final ColorValue2 clearIconTint;
  public final ColorValue2 selectedBackground;
  public final ColorValue2 selectedIconTintColor;
  public final ColorValue2 selectedTextColor;
  public final ColorValue2 unselectedBackground;
  public final ColorValue2 unselectedIconTintColor;
  public final ColorValue2 unselectedTextColor;

  /**
   * Parameter order differs from the field declaration order, so callers must pass colours by this
   * signature, starting with addressTextColor.
   */
  public ShippingMethodAppearanceDomainModel(final ColorValue2 addressTextColor, final ColorValue2 addressIconTint, final ColorValue2 chevronIconTint, final ColorValue2 clearIconTint, final ColorValue2 selectedTextColor, final ColorValue2 unselectedTextColor, final ColorValue2 selectedIconTintColor, final ColorValue2 unselectedIconTintColor, final ColorValue2 selectedBackground, final ColorValue2 unselectedBackground)
  {
    this.addressTextColor = addressTextColor;
    this.addressIconTint = addressIconTint;
    this.chevronIconTint = chevronIconTint;
    this.clearIconTint = clearIconTint;
    this.selectedTextColor = selectedTextColor;
    this.unselectedTextColor = unselectedTextColor;
    this.selectedIconTintColor = selectedIconTintColor;
    this.unselectedIconTintColor = unselectedIconTintColor;
    this.selectedBackground = selectedBackground;
    this.unselectedBackground = unselectedBackground;
  }

  @Override
  public final boolean equals(final Object obj)
  {
    if (this != obj)
    {
      if (obj instanceof ShippingMethodAppearanceDomainModel)
      {
        final ShippingMethodAppearanceDomainModel shippingMethodAppearanceDomainModel = (ShippingMethodAppearanceDomainModel) obj;
        // Fields are compared in constructor order, and the first mismatch short-circuits to
        // false.
        if (addressTextColor.equals(shippingMethodAppearanceDomainModel.addressTextColor) && addressIconTint.equals(shippingMethodAppearanceDomainModel.addressIconTint) && chevronIconTint.equals(shippingMethodAppearanceDomainModel.chevronIconTint) && clearIconTint.equals(shippingMethodAppearanceDomainModel.clearIconTint) && selectedTextColor.equals(shippingMethodAppearanceDomainModel.selectedTextColor) && unselectedTextColor.equals(shippingMethodAppearanceDomainModel.unselectedTextColor) && selectedIconTintColor.equals(shippingMethodAppearanceDomainModel.selectedIconTintColor) && unselectedIconTintColor.equals(shippingMethodAppearanceDomainModel.unselectedIconTintColor) && selectedBackground.equals(shippingMethodAppearanceDomainModel.selectedBackground) && unselectedBackground.equals(shippingMethodAppearanceDomainModel.unselectedBackground)) return true;
        else return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // Folds the colours in constructor order. The seed is addressTextColor's hash times 31, each
    // nested hashElement call with factor 31 adds the next colour, and unselectedBackground's hash
    // is added last. Any two instances that equals treats as equal therefore hash the same.
    return unselectedBackground.hashCode() + CommonUtils.hashElement(selectedBackground, CommonUtils.hashElement(unselectedIconTintColor, CommonUtils.hashElement(selectedIconTintColor, CommonUtils.hashElement(unselectedTextColor, CommonUtils.hashElement(selectedTextColor, CommonUtils.hashElement(clearIconTint, CommonUtils.hashElement(chevronIconTint, CommonUtils.hashElement(addressIconTint, addressTextColor.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
  }

  @Override
  public final String toString()
  {
    // Lists the fields in constructor order, so the output matches the parameter order.
    return "ShippingMethodAppearanceDomainModel(addressTextColor=" + addressTextColor + ", addressIconTint=" + addressIconTint + ", chevronIconTint=" + chevronIconTint + ", clearIconTint=" + clearIconTint + ", selectedTextColor=" + selectedTextColor + ", unselectedTextColor=" + unselectedTextColor + ", selectedIconTintColor=" + selectedIconTintColor + ", unselectedIconTintColor=" + unselectedIconTintColor + ", selectedBackground=" + selectedBackground + ", unselectedBackground=" + unselectedBackground + ")";
  }
}
