package address;

import h5.b_2;

public final class QueryItemDiff extends b_2 {

	/**
	 * Holds no state, so one shared instance serves every list.
	 */
	public static final QueryItemDiff instance = new QueryItemDiff();

	@Override
	public boolean b(Object oldItem, Object newItem) {
		// Both arguments must be AddressSuggestItem, or the cast throws ClassCastException.
		AddressSuggestItem p1 = (AddressSuggestItem) oldItem;
		AddressSuggestItem p2 = (AddressSuggestItem) newItem;
		return p1.equals(p2);
	}

	@Override
	public boolean d(Object oldItem, Object newItem) {
		AddressSuggestItem p1 = (AddressSuggestItem) oldItem;
		AddressSuggestItem p2 = (AddressSuggestItem) newItem;
		return p1.latLong.equals(p2.latLong);
	}
}
