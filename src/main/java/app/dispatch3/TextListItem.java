package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;

/**
 * A bold 18sp text row (item_text_18_bold) in the given colour, such as a referral block's
 * subtitle. Every instance reports TEXT_18_BOLD.
 */
public final class TextListItem extends ListItem {

    public final CharSequence text;
    public final ColorValue2 textColor;

    public TextListItem(@NonNull CharSequence text, @NonNull ColorValue2 textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.TEXT_18_BOLD;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextListItem)) return false;
        TextListItem that = (TextListItem) o;
        return text.toString().equals(that.text.toString()) && textColor.equals(that.textColor);
    }

    @Override
    public final int hashCode() {
        return 31 * text.toString().hashCode() + textColor.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "TextListItem(text=" + text + ", textColor=" + textColor + ")";
    }
}
