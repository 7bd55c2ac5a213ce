/*
 * Immutable list row holding a string and two colours, one for text and one for an icon.
 * BonusItemHolder's view type 3 branch resolves both against a Context and applies them to a
 * title, a subtitle and an icon. Equality and hash cover all three fields.
 */
package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;
import util.CommonUtils;

public final class BonusInfoItem extends ListItem {
    public final String value;
    public final ColorValue2 textTint;
    public final ColorValue2 iconTint;
    public final ViewType type;

    public BonusInfoItem(String value, ColorValue2 textTint, ColorValue2 iconTint) {
        this.value = value;
        this.textTint = textTint;
        this.iconTint = iconTint;
        // The ViewType is fixed for the class, so it plays no part in equals or hashCode.
        type = ViewType.BONUS_INFO;
    }

    @Override
    public final ViewType createViewHolder() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BonusInfoItem)) return false;
        BonusInfoItem that = (BonusInfoItem) o;
        return value.equals(that.value) && textTint.equals(that.textTint) && iconTint.equals(that.iconTint);
    }

    @Override
    public final int hashCode() {
        // The hash folds in value, textTint and iconTint, the fields equals compares. value and
        // iconTint are dereferenced here, so either being null throws NullPointerException.
        int result = value.hashCode() * 31;
        result = CommonUtils.combineHash(textTint, result, 31);
        return iconTint.hashCode() + result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "BonusInfoItem(" +
                "value=" + value +
                ", textTint=" + textTint +
                ", iconTint=" + iconTint +
                ")";
    }
}
