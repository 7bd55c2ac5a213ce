package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;
import app.state4.TextValue2;

/**
 * A bold 20sp text row (item_text_20_bold) whose text is resolved against the view's context, such
 * as a referral block's title. Every instance reports TEXT_20_BOLD.
 */
public final class HtmlTextListItem extends ListItem {

    public final TextValue2 text;
    public final ColorValue2 textColor;

    public HtmlTextListItem(@NonNull TextValue2 text, @NonNull ColorValue2 textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.TEXT_20_BOLD;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HtmlTextListItem)) return false;
        HtmlTextListItem that = (HtmlTextListItem) o;
        return text.equals(that.text) && textColor.equals(that.textColor);
    }

    @Override
    public final int hashCode() {
        return 31 * text.hashCode() + textColor.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "HtmlTextListItem(text=" + text + ", textColor=" + textColor + ")";
    }
}
