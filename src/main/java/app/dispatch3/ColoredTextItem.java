package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;

/**
 * A text row in the given colour (SubtitleListItem, TextListItem); the subclass names its view type.
 * Two rows are equal when they are of one class and show the same text in the same colour.
 */
public abstract class ColoredTextItem extends ListItem {

    public final CharSequence text;
    public final ColorValue2 textColor;

    protected ColoredTextItem(@NonNull CharSequence text, @NonNull ColorValue2 textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        ColoredTextItem that = (ColoredTextItem) o;
        return text.toString().equals(that.text.toString()) && textColor.equals(that.textColor);
    }

    @Override
    public final int hashCode() {
        return 31 * text.toString().hashCode() + textColor.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(text=" + text + ", textColor=" + textColor + ")";
    }
}
