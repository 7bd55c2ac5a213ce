/*
 * Immutable display data for a shipping label: text, an icon type, and background and text colors,
 * compared field by field.
 */
package app.label.presentation;

import app.state4.ColorValue2;

import ru.zenvenix.data.network.response.common.ShippingLabelIconType;

import util.CommonUtils;

public final class ShippingLabelPresentationModel {

    public final ColorValue2 backgroundColor;

    public final String text;

    public final ShippingLabelIconType type;

    public final ColorValue2 textColor;

    public ShippingLabelPresentationModel(String text, ShippingLabelIconType shippingLabelIconType, ColorValue2 backgroundColor, ColorValue2 textColor) {
        this.text = text;
        this.type = shippingLabelIconType;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShippingLabelPresentationModel)) {
            return false;
        }
        ShippingLabelPresentationModel shippingLabelPresentationModel = (ShippingLabelPresentationModel) other;
        // The icon type is compared by identity with ==, while text and both colors use equals; a
        // null text or color field throws instead of returning false.
        return this.text.equals(shippingLabelPresentationModel.text) && this.type == shippingLabelPresentationModel.type && this.backgroundColor.equals(shippingLabelPresentationModel.backgroundColor) && this.textColor.equals(shippingLabelPresentationModel.textColor);
    }

    public int hashCode() {
        // Text hash times 31 plus the type hash, multiplied by 31 again; text hash 2 and type hash
        // 3 give (62 + 3) × 31 = 2015.
        int iHashCode = (this.type.hashCode() + (this.text.hashCode() * 31)) * 31;
        // The background color is mixed in through CommonUtils.hashElement and the text color hash
        // is added last, covering every field equals checks.
        return this.textColor.hashCode() + CommonUtils.hashElement(this.backgroundColor, iHashCode, 31);
    }

    /**
     * Fields are copied into locals and appended in constructor order, giving text, type,
     * backgroundColor and textColor inside ShippingLabelPresentationModel(...).
     */
    public String toString() {
        String str = this.text;
        ShippingLabelIconType shippingLabelIconType = this.type;
        ColorValue2 colorValue2 = this.backgroundColor;
        ColorValue2 colorValue22 = this.textColor;
        StringBuilder sb = new StringBuilder("ShippingLabelPresentationModel(text=");
        sb.append(str);
        sb.append(", type=");
        sb.append(shippingLabelIconType);
        sb.append(", backgroundColor=");
        sb.append(colorValue2);
        sb.append(", textColor=");
        sb.append(colorValue22);
        sb.append(")");
        return sb.toString();
    }
}
