/*
 * Represents a referral participants card carrying a title and a promocode, with view type
 * REFERRAL_BRING_FRIEND_PARTICIPANTS. The callback starts as DefaultCallback(25) and can be
 * reassigned. It takes no part in equality, hash or toString.
 */
package app.dispatch3;

import app.paging.DefaultCallback;
import app.state4.TextValue;

public final class ReferralBringFriendParticipantsItem extends ListItem {
	public final TextValue title;
	public final TextValue promocode;
	public kotlin.jvm.functions.Function0 callback;
	public final ViewType type;

	public ReferralBringFriendParticipantsItem(TextValue title, TextValue promocode) {
		this.title = title;
		this.promocode = promocode;
		type = ViewType.REFERRAL_BRING_FRIEND_PARTICIPANTS;
		this.callback = new DefaultCallback(25);
	}

	public final ViewType createViewHolder() {
		return this.type;
	}

	public final boolean equals(final Object other) {
		if (this != other) {
			if (other instanceof ReferralBringFriendParticipantsItem) {
				// Only title and promocode are compared.
				if (this.title.equals(((ReferralBringFriendParticipantsItem) other).title) && this.promocode.equals(((ReferralBringFriendParticipantsItem) other).promocode)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// For example, a title value hash of 1 and a promocode value hash of 4 give 1 * 31 + 4 =
		// 35.
		return this.promocode.getValue().hashCode() + ((this.title.getValue().hashCode() * 31));
	}

	public final String toString() {
		return "Item(title=" + this.title + ", promocode=" + this.promocode + ")";
	}
}
