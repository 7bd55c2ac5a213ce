/*
 * Represents a row holding a list of promo cards and a preselected index, with view type
 * PROMO_CARDS_LIST_VIEW. The callback starts as ListCallback(13) and can be reassigned. Equality,
 * hash and toString use only the index and the list.
 */
package app.dispatch3;

import app.handlers.ListCallback;
import java.util.ArrayList;

public final class PromoCardsListItem extends ListItem {
	public final int preselectedIndex;
	public final ArrayList list;
	public final ViewType type;
	public kotlin.jvm.functions.Function1 callback;

	public PromoCardsListItem(int preselectedIndex, ArrayList list) {
		this.preselectedIndex = preselectedIndex;
		this.list = list;
		this.callback = new ListCallback(13);
		type = ViewType.PROMO_CARDS_LIST_VIEW;
	}

	@Override
	public final ViewType createViewHolder() {
		return type;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			// The callback is not compared, so two items that differ only in callback are equal.
			if (!(other instanceof PromoCardsListItem) || this.preselectedIndex != ((PromoCardsListItem) other).preselectedIndex || !list.equals(((PromoCardsListItem) other).list)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// For example, a list hash of 100 and an index of 2 give 2 * 31 + 100 = 162.
		return this.list.hashCode() + ((Integer.hashCode(this.preselectedIndex) * 31));
	}

	@Override
	public final String toString() {
		return "Item(preselectedIndex=" + preselectedIndex + ", list=" + list + ")";
	}
}
