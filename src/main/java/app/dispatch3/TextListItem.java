package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;

/**
 * A bold 18sp text row (item_text_18_bold) in the given colour, such as a referral block's
 * subtitle. Every instance reports TEXT_18_BOLD.
 */
public final class TextListItem extends ColoredTextItem {

    public TextListItem(@NonNull CharSequence text, @NonNull ColorValue2 textColor) {
        super(text, textColor);
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.TEXT_18_BOLD;
    }
}
