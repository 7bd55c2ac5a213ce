/*
 * Wraps an empty-state binding as a RecyclerView item, using the binding's root as the item view
 * and keeping the search event handler alongside it.
 */
package address;

import android.widget.LinearLayout;

import addresses.search.ui.AddressSearchEventHandler;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import ui.binding.EmptyStateBinding;

public final class CatalogItemViewHolder extends RecyclerView.ViewHolder {

	public final EmptyStateBinding binding;
	/**
	 * Holds the search event handler under its Function1 type.
	 */
	public final Function1 presenter;

	public CatalogItemViewHolder(EmptyStateBinding binding, AddressSearchEventHandler presenter) {
		// The root must be a LinearLayout, or this cast throws ClassCastException before any field
		// is set.
		super((LinearLayout) binding.root);
		this.binding = binding;
		this.presenter = presenter;
	}
}
