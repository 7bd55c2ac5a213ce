package address;

import android.widget.LinearLayout;

import addresses.search.ui.AddressSearchEventHandler;
import ck.l_2;
import h5.o1_2;
import ui.binding.EmptyStateBinding;

public final class CatalogItemViewHolder extends o1_2 {

	public final EmptyStateBinding binding;
	/**
	 * Holds the search event handler under its l_2 type.
	 */
	public final l_2 presenter;

	public CatalogItemViewHolder(EmptyStateBinding binding, AddressSearchEventHandler presenter) {
		// The binding root must be a LinearLayout, or this cast throws ClassCastException.
		super((LinearLayout) binding.root);
		this.binding = binding;
		this.presenter = presenter;
	}
}
