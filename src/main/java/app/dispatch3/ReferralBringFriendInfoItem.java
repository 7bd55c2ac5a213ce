/*
 * Represents a referral info card carrying title, description and step texts, with the fixed view
 * type REFERRAL_BRING_FRIEND_INFO. Equality compares the three TextValue objects, and the hash is
 * built from their getValue strings.
 */
package app.dispatch3;

import app.state4.TextValue;
import util.CommonUtils;

public final class ReferralBringFriendInfoItem extends ListItem {
	public final ViewType type;
	public final TextValue title;
	public final TextValue description;
	public final TextValue step;

	public ReferralBringFriendInfoItem(TextValue title, TextValue description, TextValue step) {
		this.title = title;
		this.description = description;
		this.step = step;
		type = ViewType.REFERRAL_BRING_FRIEND_INFO;
	}

	@Override
	public final ViewType createViewHolder() {
		return type;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			if (other instanceof ReferralBringFriendInfoItem) {
				ReferralBringFriendInfoItem otherItem = (ReferralBringFriendInfoItem) other;
				// All three texts must be equal; the inherited layout fields are not compared.
				if (title.equals(otherItem.title) && description.equals(otherItem.description) && step.equals(otherItem.step)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Passes the title value's hash times 31, the multiplier 31 and the description value to
		// CommonUtils.hashString, then adds the step value's hash.
		return step.getValue().hashCode() + CommonUtils.hashString(title.getValue().hashCode() * 31, 31, description.getValue());
	}

	@Override
	public final String toString() {
		return "ReferralBringFriendInfoCardItem(title=" + title + ", description=" + description + ", step=" + step + ")";
	}
}
