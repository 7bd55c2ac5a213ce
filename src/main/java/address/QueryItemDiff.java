/*
 * Tells DiffUtil how to compare address suggestions. Two entries are the same item when their
 * coordinates are equal, and they are unchanged only when the whole items are equal.
 */
package address;

import androidx.recyclerview.widget.DiffUtil;

public final class QueryItemDiff extends DiffUtil.ItemCallback<Object> {

	public static final QueryItemDiff instance = new QueryItemDiff();

	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		// Every item handed to this callback must be an AddressSuggestItem, or these casts throw.
		AddressSuggestItem p1 = (AddressSuggestItem) oldItem;
		AddressSuggestItem p2 = (AddressSuggestItem) newItem;
		return p1.equals(p2);
	}

	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		AddressSuggestItem p1 = (AddressSuggestItem) oldItem;
		AddressSuggestItem p2 = (AddressSuggestItem) newItem;
		return p1.getLatLong().equals(p2.getLatLong());
	}
}
