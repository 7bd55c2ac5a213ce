package app.dispatch3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.state4.TextValue2;

/**
 * A referral discount row (referral_bring_friend_status_card): its title in the style's text
 * colour, an optional status text (hidden when absent) and a label on the style's background.
 * Every instance reports REFERRAL_FRIEND_STATUS.
 */
public final class StatusListItem extends ListItem {

    public final TextValue2 title;
    @Nullable
    public final TextValue2 value;
    public final TextValue2 label;
    public final ReferralStatusStyle style;

    public StatusListItem(@NonNull TextValue2 title, @Nullable TextValue2 value, @NonNull TextValue2 label, @NonNull ReferralStatusStyle style) {
        this.title = title;
        this.value = value;
        this.label = label;
        this.style = style;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.REFERRAL_FRIEND_STATUS;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StatusListItem)) return false;
        StatusListItem that = (StatusListItem) o;
        return title.equals(that.title) && Objects.equals(value, that.value) && label.equals(that.label) && style == that.style;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title, value, label, style);
    }

    @NonNull
    @Override
    public final String toString() {
        return "StatusListItem(title=" + title + ", value=" + value + ", label=" + label + ", style=" + style + ")";
    }
}
