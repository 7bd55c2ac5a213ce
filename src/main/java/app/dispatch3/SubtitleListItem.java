package app.dispatch3;

import androidx.annotation.NonNull;

import app.state4.ColorValue2;

/**
 * A plain 14sp text row (item_text_14_regular) in the given colour, such as a bonus level's
 * description in the levels sheet. Every instance reports TEXT_14_REGULAR.
 */
public final class SubtitleListItem extends ColoredTextItem {

    public SubtitleListItem(@NonNull CharSequence text, @NonNull ColorValue2 textColor) {
        super(text, textColor);
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.TEXT_14_REGULAR;
    }
}
