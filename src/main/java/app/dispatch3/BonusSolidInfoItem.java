/*
 * Immutable list row like the expired item, with a background colour added. BonusItemHolder's view
 * type 5 branch sets the string and the resolved FormattedText on a footnote layout and tints the
 * row root with the resolved colour. Equality covers the string, the text and the colour.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;
import app.state4.FormattedText;

public final class BonusSolidInfoItem extends ListItem {
    public final String value;
    public final FormattedText expiredText;
    public final ColorValue2 backgroundTintColor;
    public final ViewType type;

    public BonusSolidInfoItem(String value, FormattedText expiredText, ColorValue2 backgroundTintColor) {
        this.value = value;
        this.expiredText = expiredText;
        this.backgroundTintColor = backgroundTintColor;
        // The ViewType is the same for every instance, which is why equals and hashCode skip it.
        type = ViewType.BONUS_INFO_ITEM_SOLID;
    }

    @Override
    public final ViewType createViewHolder() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BonusSolidInfoItem)) return false;
        BonusSolidInfoItem that = (BonusSolidInfoItem) o;
        return value.equals(that.value) && expiredText.equals(that.expiredText) && backgroundTintColor.equals(that.backgroundTintColor);
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over the three fields in equals order. For example, fields hashing 1,
        // 2 and 3 give (1*31+2)*31+3 = 1026. A null field throws NullPointerException here.
        int result = value.hashCode();
        result = 31 * result + expiredText.hashCode();
        result = 31 * result + backgroundTintColor.hashCode();
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "BonusInfoItemSolidItem(" +
                "value=" + value +
                ", expiredText=" + expiredText +
                ", backgroundTintColor=" + backgroundTintColor +
                ")";
    }
}
