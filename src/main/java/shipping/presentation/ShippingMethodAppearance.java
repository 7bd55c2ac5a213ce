/*
 * Bundles ten color values for a shipping method row and gives them value semantics: equality
 * needs all ten to be pairwise equal, hashCode folds the same ten fields in the same order, and
 * toString lists each by name. The constructor stores every argument as given, with no checks.
 */
package shipping.presentation;

import app.state4.ColorValue2;

import util.CommonUtils;

public final class ShippingMethodAppearance {

    /**
     * The first four colors cover the address text and the address, chevron and clear icons;
     * nothing in this class ties them to a selection state.
     */
    public final ColorValue2 addressTextColor;

    public final ColorValue2 addressIconTint;

    public final ColorValue2 chevronIconTint;

    public final ColorValue2 clearIconTint;

    /**
     * The remaining six fields come in selected and unselected pairs for text, icon tint and
     * background; this class keeps both halves of each pair and never picks one.
     */
    public final ColorValue2 selectedTextColor;

    public final ColorValue2 unselectedTextColor;

    public final ColorValue2 selectedIconTintColor;

    public final ColorValue2 unselectedIconTintColor;

    public final ColorValue2 selectedBackground;

    public final ColorValue2 unselectedBackground;

    public ShippingMethodAppearance(ColorValue2 addressTextColor, ColorValue2 addressIconTint, ColorValue2 chevronIconTint, ColorValue2 clearIconTint, ColorValue2 selectedTextColor, ColorValue2 unselectedTextColor, ColorValue2 selectedIconTintColor, ColorValue2 unselectedIconTintColor, ColorValue2 selectedBackground, ColorValue2 unselectedBackground) {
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

    /**
     * The same reference is equal at once; otherwise the other object must be a
     * ShippingMethodAppearance whose ten fields match by equals. This instance's fields are
     * dereferenced in order until one differs, so a null field reached there throws
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShippingMethodAppearance) {
                ShippingMethodAppearance appearance = (ShippingMethodAppearance) other;
                if (this.addressTextColor.equals(appearance.addressTextColor) && this.addressIconTint.equals(appearance.addressIconTint) && this.chevronIconTint.equals(appearance.chevronIconTint) && this.clearIconTint.equals(appearance.clearIconTint) && this.selectedTextColor.equals(appearance.selectedTextColor) && this.unselectedTextColor.equals(appearance.unselectedTextColor) && this.selectedIconTintColor.equals(appearance.selectedIconTintColor) && this.unselectedIconTintColor.equals(appearance.unselectedIconTintColor) && this.selectedBackground.equals(appearance.selectedBackground) && this.unselectedBackground.equals(appearance.unselectedBackground)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts from addressTextColor's hash times 31, then passes the running value and 31 to
     * CommonUtils.hashElement for each of the next eight fields. An addressTextColor hash of 2,
     * for example, starts the value at 62. Keep the field order in step with equals so equal
     * instances keep equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = this.addressTextColor.hashCode() * 31;
        result = CommonUtils.hashElement(this.addressIconTint, result, 31);
        result = CommonUtils.hashElement(this.chevronIconTint, result, 31);
        result = CommonUtils.hashElement(this.clearIconTint, result, 31);
        result = CommonUtils.hashElement(this.selectedTextColor, result, 31);
        result = CommonUtils.hashElement(this.unselectedTextColor, result, 31);
        result = CommonUtils.hashElement(this.selectedIconTintColor, result, 31);
        result = CommonUtils.hashElement(this.unselectedIconTintColor, result, 31);
        result = CommonUtils.hashElement(this.selectedBackground, result, 31);
        // The last field's hash is added without a final multiply; this field and addressTextColor
        // are read directly, so both must be non-null.
        return result + this.unselectedBackground.hashCode();
    }

    /**
     * The label written is ShippingMethodAppearancePresentationModel rather than the class name,
     * so any code matching on this text must use that label.
     */
    @Override
    public final String toString() {
        ColorValue2 addressTextColor = this.addressTextColor;
        ColorValue2 addressIconTint = this.addressIconTint;
        ColorValue2 chevronIconTint = this.chevronIconTint;
        ColorValue2 clearIconTint = this.clearIconTint;
        ColorValue2 selectedTextColor = this.selectedTextColor;
        ColorValue2 unselectedTextColor = this.unselectedTextColor;
        ColorValue2 selectedIconTintColor = this.selectedIconTintColor;
        ColorValue2 unselectedIconTintColor = this.unselectedIconTintColor;
        ColorValue2 selectedBackground = this.selectedBackground;
        ColorValue2 unselectedBackground = this.unselectedBackground;
        StringBuilder builder = new StringBuilder();
        builder.append("ShippingMethodAppearancePresentationModel(addressTextColor=");
        builder.append(addressTextColor);
        builder.append(", addressIconTint=");
        builder.append(addressIconTint);
        builder.append(", chevronIconTint=");
        builder.append(chevronIconTint);
        builder.append(", clearIconTint=");
        builder.append(clearIconTint);
        builder.append(", selectedTextColor=");
        builder.append(selectedTextColor);
        builder.append(", unselectedTextColor=");
        builder.append(unselectedTextColor);
        builder.append(", selectedIconTintColor=");
        builder.append(selectedIconTintColor);
        builder.append(", unselectedIconTintColor=");
        builder.append(unselectedIconTintColor);
        builder.append(", selectedBackground=");
        builder.append(selectedBackground);
        builder.append(", unselectedBackground=");
        builder.append(unselectedBackground);
        builder.append(")");
        return builder.toString();
    }
}
