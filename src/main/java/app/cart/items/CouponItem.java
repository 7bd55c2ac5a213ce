/*
 * Cart list entry for a coupon row: three texts, a switch state, a divider flag and a switch click
 * handler, with the view type always COUPON. equals compares all six values in field order and
 * stops at the first mismatch. The type is left out because every instance gets the same one.
 */
package app.cart.items;

import androidx.annotation.NonNull;

import app.paging.DispatchLambda;
import app.state4.TextValue;

import engine.support.PipelineUtils;

import util.CommonUtils;

public final class CouponItem extends CartItem {

    @NonNull
    public final TextValue label;
    @NonNull
    public final TextValue title;
    @NonNull
    public final TextValue subtitle;
    public final boolean switcherValue;
    public final boolean showDivider;
    /**
     * This handler is part of equals and hashCode, so whether two otherwise identical items match
     * also depends on DispatchLambda.equals.
     */
    @NonNull
    public final DispatchLambda onSwitcherClick;
    @NonNull
    public final ProductCardType type;

    public CouponItem(
            @NonNull final TextValue label,
            @NonNull final TextValue title,
            @NonNull final TextValue subtitle,
            final boolean switcherValue,
            final boolean showDivider,
            @NonNull final DispatchLambda onSwitcherClick
    ) {
        super();
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.switcherValue = switcherValue;
        this.showDivider = showDivider;
        this.onSwitcherClick = onSwitcherClick;
        this.type = ProductCardType.COUPON;
    }

    @NonNull
    @Override
    public final ProductCardType getType() {
        return type;
    }

    @NonNull
    @Override
    public final String toString() {
        // Prints under the short name Item, not the class name.
        return "Item(label=" + label + ", title=" + title + ", subtitle=" + subtitle + ", switcherValue=" + switcherValue + ", showDivider=" + showDivider + ", onSwitcherClick=" + onSwitcherClick + ")";
    }

    @Override
    public final int hashCode() {
        // Folds label, title and subtitle text, then switcherValue, showDivider and the click
        // handler, in field order. Hashing reads only each TextValue's value, while equals compares
        // the whole TextValue.
        return (PipelineUtils.combineBooleanHash(
                PipelineUtils.combineBooleanHash(
                        CommonUtils.hashString(CommonUtils.hashString(label.getValue().hashCode() * 31,
                                31,
                                title.getValue()),
                                31,
                                subtitle.getValue()),
                        switcherValue,
                        31),
                showDivider,
                31) +
                onSwitcherClick.hashCode());
    }

    @Override
    public final boolean equals(final Object object) {
        // A non-CouponItem is never equal. For a CouponItem, the texts are compared with
        // TextValue.equals and the two flags by value.
        if (this != object) {
            if (!(object instanceof CouponItem)) {
                return false;
            }

            CouponItem other = (CouponItem) object;
            if (!this.label.equals(other.label)) {
                return false;
            } else if (!this.title.equals(other.title)) {
                return false;
            } else if (!this.subtitle.equals(other.subtitle)) {
                return false;
            } else if (this.switcherValue != other.switcherValue) {
                return false;
            } else if (this.showDivider != other.showDivider) {
                return false;
            } else if (!this.onSwitcherClick.equals(other.onSwitcherClick)) {
                return false;
            }
        }
        return true;
    }
}
