/*
 * Immutable list row pairing a plain string with a FormattedText. BonusItemHolder's view type 4
 * branch puts the string in the main text and the resolved text in tvIndex. Two items are equal
 * when both fields are equal.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.FormattedText;

public final class BonusExpiredItem extends ListItem {
    public final String value;
    public final FormattedText expiredText;
    public final ViewType type;

    public BonusExpiredItem(String value, FormattedText expiredText) {
        this.value = value;
        this.expiredText = expiredText;
        // Every instance reports the same ViewType, so type is left out of equals and hashCode.
        type = ViewType.BONUS_INFO_ITEM;
    }

    @Override
    public final ViewType createViewHolder() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BonusExpiredItem)) return false;
        BonusExpiredItem that = (BonusExpiredItem) o;
        // Both fields are dereferenced, so a null value or expiredText makes equals throw
        // NullPointerException, and hashCode does the same.
        return value.equals(that.value) && expiredText.equals(that.expiredText);
    }

    @Override
    public final int hashCode() {
        int result = value.hashCode();
        result = 31 * result + expiredText.hashCode();
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "BonusInfoItemItem(" +
                "value=" + value +
                ", expiredText=" + expiredText +
                ")";
    }
}
