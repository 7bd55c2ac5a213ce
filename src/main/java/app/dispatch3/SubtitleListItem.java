package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;

/**
 * A plain 14sp text row (item_text_14_regular) in the given colour, such as a bonus level's
 * description in the levels sheet. Every instance reports TEXT_14_REGULAR.
 */
public final class SubtitleListItem extends ListItem {

    public final CharSequence text;
    public final ColorValue2 textColor;

    public SubtitleListItem(@NonNull CharSequence text, @NonNull ColorValue2 textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.TEXT_14_REGULAR;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubtitleListItem)) return false;
        SubtitleListItem that = (SubtitleListItem) o;
        return text.toString().equals(that.text.toString()) && textColor.equals(that.textColor);
    }

    @Override
    public final int hashCode() {
        return 31 * text.toString().hashCode() + textColor.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "SubtitleListItem(text=" + text + ", textColor=" + textColor + ")";
    }
}
