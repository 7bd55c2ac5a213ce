/*
 * List entry pairing a loyalty level model with a click callback, with the view type always
 * WRAPPER_BONUS_CARD_INFO_VIEW. equals compares the model first and then the callback. hashCode
 * folds the same two values, so items built with different callback objects usually differ in
 * both.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import app.loyalty.LoyaltyLevelModel;

public final class WrapperBonusCardInfoItem extends ListItem {

    public final LoyaltyLevelModel value;

    public final Function0 onClickListener;
    @NonNull
    public final ViewType type;

    public WrapperBonusCardInfoItem(final LoyaltyLevelModel value, final Function0 onClickListener) {
        super();
        this.value = value;
        this.onClickListener = onClickListener;
        this.type = ViewType.WRAPPER_BONUS_CARD_INFO_VIEW;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return this.type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof WrapperBonusCardInfoItem)) {
                return false;
            }

            WrapperBonusCardInfoItem item = (WrapperBonusCardInfoItem) object;
            if (!this.value.equals(item.value)) {
                return false;
            } else if (!this.onClickListener.equals(item.onClickListener)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a value hash of 10 and a listener hash of 7 give 10 * 31 + 7 = 317.
        return ((this.value.hashCode() * 31) + this.onClickListener.hashCode());
    }

    @NonNull
    @Override
    public final String toString() {
        return "WrapperBonusCardInfoViewItem(value=" + this.value + ", onClickListener=" + this.onClickListener + ')';
    }
}
