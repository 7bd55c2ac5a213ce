/*
 * Fills a horizontal RecyclerView held by a cart row, in one of two modes fixed at construction.
 * Mode 0 shows the list carried by a CartSlotListItem through a ViewTypeAdapter. Any other mode
 * shows the products of a CartProductListItem through a ProductCardAdapter and adds a spacing
 * decoration. Each bind creates a new layout manager and adapter and submits the list before
 * attaching the adapter.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.subcategory.ItemDiffCallback;
import app.list.decoration.OffsetDecoration;
import app.order.item.ViewTypeAdapter;
import app.state4.UiUtils;
import app.storeselection.ui.ProductCardAdapter;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

public final class SlotListViewHolder extends BaseCartViewHolder {

    /**
     * 0 selects the slot list, and every other value selects the product list.
     */
    public final int mode;
    @NonNull
    public final RecyclerView recyclerView;

    public SlotListViewHolder(@NonNull RecyclerView recyclerView, int mode) {
        super(recyclerView);
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override
    public void bind(@NonNull CartItem item) {
        switch (this.mode) {
            case 0:

                super.bind(item);

                // An item of any other type is skipped after the base bind, so the list keeps
                // whatever layout manager and adapter it had before.
                CartItem prodItem = item instanceof CartSlotListItem ? item : null;

                if (prodItem != null) {
                    CartSlotListItem slotItem = (CartSlotListItem) prodItem;

                    RecyclerView slotList = this.recyclerView;
                    // Lets the children draw into the list's padding, so cards scroll under the
                    // edge padding instead of being clipped at it.
                    slotList.setClipToPadding(false);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(slotList.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    slotList.setLayoutManager(layoutManager);

                    ItemDiffCallback diffCallback = new ItemDiffCallback(3);
                    ListAdapter adapter = new ViewTypeAdapter(diffCallback, 1);
                    // Cast back to List because CartSlotListItem stores its data as Object.
                    adapter.submitList((List) slotItem.data);
                    slotList.setAdapter(adapter);
                }

                break;

            default:
                // product list

                super.bind(item);
                RecyclerView list = this.recyclerView;

                // Item decorations pile up each time they are added. The 12 dp offset is therefore
                // added only while the list has none, so rebinding the same holder keeps exactly
                // one.
                if (list.getItemDecorationCount() == 0) {
                    OffsetDecoration itemDecoration = new OffsetDecoration(UiUtils.dpToPx(12), false, true);
                    list.addItemDecoration(itemDecoration);
                }

                list.setClipToPadding(false);
                LinearLayoutManager lm = new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false);
                list.setLayoutManager(lm);

                ListAdapter productAdapter = new ProductCardAdapter(false);
                // Unlike mode 0, this branch has no type check, so an item of another type throws
                // ClassCastException here.
                CartProductListItem prModelItems = (CartProductListItem) item;
                productAdapter.submitList(prModelItems.products);
                list.setAdapter(productAdapter);
        }
    }
}
