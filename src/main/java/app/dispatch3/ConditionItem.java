/*
 * Immutable list row carrying styled text and a flag. BonusItemHolder's view type 1 branch appends
 * a tinted bonus icon to the text when the flag is set, then applies the privilege-card text
 * appearance. Items are equal when title and flag both match.
 */
package app.dispatch3;

import android.text.Spanned;

import androidx.annotation.NonNull;

public final class ConditionItem extends ListItem {

    public final Spanned title;
    public final boolean hasBonusIcon;
    public final ViewType type;

    public ConditionItem(@NonNull Spanned title, boolean hasBonusIcon) {
        this.title = title;
        this.hasBonusIcon = hasBonusIcon;
        // The ViewType is fixed for every instance, so equals and hashCode leave it out.
        this.type = ViewType.WRAPPER_CONDITION_ITEM;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConditionItem)) return false;
        ConditionItem that = (ConditionItem) o;
        // title is dereferenced, so a null title makes equals and hashCode throw
        // NullPointerException despite the annotation.
        return title.equals(that.title) && hasBonusIcon == that.hasBonusIcon;
    }

    @Override
    public final int hashCode() {
        int result = title.hashCode();
        result = 31 * result + Boolean.hashCode(hasBonusIcon);
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "ConditionViewItem(" +
                "title=" + title +
                ", hasBonusIcon=" + hasBonusIcon +
                ")";
    }
}
