package app.dispatch3;

import androidx.annotation.NonNull;

/**
 * The referral share card (referral_bring_friend_share_card_2): a title over the user's own promo
 * code. A tap on the code runs onClick (ActionRunner kind 9); onClick is excluded from equals and
 * hashCode. Every instance reports REFERRAL_BRING_FRIEND_SHARE.
 */
public final class TwoLineListItem extends ListItem {

    public final CharSequence title;
    public final CharSequence subtitle;
    public kotlin.jvm.functions.Function0 onClick = () -> kotlin.Unit.INSTANCE;

    public TwoLineListItem(@NonNull CharSequence title, @NonNull CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.REFERRAL_BRING_FRIEND_SHARE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoLineListItem)) return false;
        TwoLineListItem that = (TwoLineListItem) o;
        return title.toString().equals(that.title.toString()) && subtitle.toString().equals(that.subtitle.toString());
    }

    @Override
    public final int hashCode() {
        return 31 * title.toString().hashCode() + subtitle.toString().hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "TwoLineListItem(title=" + title + ", subtitle=" + subtitle + ")";
    }
}
