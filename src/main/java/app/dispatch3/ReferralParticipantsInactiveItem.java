/*
 * Represents the inactive referral participants row, holding just a resource title and the fixed
 * type REFERRAL_BRING_FRIEND_PARTICIPANTS_INACTIVE.
 */
package app.dispatch3;

import app.state4.ResourceText;

public final class ReferralParticipantsInactiveItem extends ListItem {
	public final ViewType type;
	public final ResourceText title;

	public ReferralParticipantsInactiveItem(ResourceText resourceText) {
		this.title = resourceText;
		type = ViewType.REFERRAL_BRING_FRIEND_PARTICIPANTS_INACTIVE;
	}

	@Override
	public final ViewType createViewHolder() {
		return type;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			// Items are equal exactly when their titles are equal.
			if (!(other instanceof ReferralParticipantsInactiveItem) || !this.title.equals(((ReferralParticipantsInactiveItem) other).title)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Integer.hashCode returns the int itself, so the hash is simply the title's resource id.
		return Integer.hashCode(this.title.getResId());
	}

	@Override
	public final String toString() {
		return "Item(title=" + this.title + ")";
	}
}
