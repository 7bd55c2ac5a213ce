/*
 * RecyclerView adapter for the store list. Each row inflates item_store_selection_list and is
 * wrapped in a StoreItemViewHolder. On bind, the row's store info, status and buttons are filled
 * from a StoreInfoPresentationModel. Taps are sent through StoreItemClickAction objects back to
 * the five callbacks given at construction, and each callback receives the store id. The item list
 * is a public field, and this class never calls a notify method after it changes.
 */
package storeselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.store.models.ShopType;
import app.store.models.StoreInfoPresentationModel;
import app.state4.UiUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Objects;

import kotlin.collections.EmptyList;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.status.StatusView;
import ru.zenvenix.ui.utils.design_components.store_info.StoreInfoView;

import shipping.ShippingGroup;

import ui.binding.MultiLayoutBinding;

public final class StoreSelectionAdapter extends RecyclerView.Adapter {

    public final Function1<String, Unit> onCardClicked;
    public final Function1<String, Unit> onSelectClicked;
    public final Function1<String, Unit> onPartnerInformerClicked;
    public final Function1<String, Unit> onPhoneClicked;
    public final Function1<String, Unit> onAddressClicked;

    /**
     * Starts empty, so the count is 0 until a list is assigned. Elements are cast to
     * StoreInfoPresentationModel on bind, so any other element type fails there.
     */
    public List items = EmptyList.INSTANCE;

    public StoreSelectionAdapter(Function1<String, Unit> onCardClicked, Function1<String, Unit> onSelectClicked, Function1<String, Unit> onPartnerInformerClicked, Function1<String, Unit> onPhoneClicked, Function1<String, Unit> onAddressClicked) {
        this.onCardClicked = onCardClicked;
        this.onSelectClicked = onSelectClicked;
        this.onPartnerInformerClicked = onPartnerInformerClicked;
        this.onPhoneClicked = onPhoneClicked;
        this.onAddressClicked = onAddressClicked;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreItemViewHolder storeItemViewHolder = (StoreItemViewHolder) holder;
        StoreInfoPresentationModel item = (StoreInfoPresentationModel) this.items.get(position);
        ShopType type = item.getType();
        MultiLayoutBinding binding = storeItemViewHolder.binding;
        // This is the same adapter, because onCreateViewHolder passes this to every holder.
        StoreSelectionAdapter adapter = storeItemViewHolder.adapter;
        StoreInfoView storeInfo = (StoreInfoView) binding.description;
        View selectButton = (ButtonView) binding.title;
        View mapButton = (ButtonView) binding.icon;
        StatusView statusView = (StatusView) binding.divider;
        storeInfo.bindStore(item);
        StoreInfoView storeInfo2 = (StoreInfoView) binding.description;
        storeInfo2.setOnPartnerInformerClicked(new StoreItemClickAction(adapter, item, 0));
        storeInfo2.setOnPhoneClicked(new StoreItemClickAction(adapter, item, 1));
        // Holders are reused, so visibility is set on every bind. Without that, a recycled row
        // could keep the status of an earlier store. Setup runs only for a non-null status.
        ShippingGroup shippingGroup = item.getStatus();
        if (shippingGroup != null) {
            statusView.setup(shippingGroup);
        }
        statusView.setVisibility(shippingGroup != null ? View.VISIBLE : View.GONE);
        ShopType shopType = ShopType.Store;
        // Store shows both buttons. StoreAddress shows only the map button. Any other type hides
        // both, and the card itself takes the tap.
        mapButton.setVisibility(type == shopType || type == ShopType.StoreAddress ? View.VISIBLE : View.GONE);
        selectButton.setVisibility(type == shopType ? View.VISIBLE : View.GONE);
        // The map button gets a listener on every bind, even when hidden, and that listener calls
        // onAddressClicked.
        UiUtils.setClickListenerWithDelay(mapButton, 300L, new StoreItemClickAction(adapter, item, 2));
        // For Store, the card's listener is cleared, because a recycled card may still carry the
        // card-click listener from a row of another type. The select button keeps its old listener
        // on non-Store rows, but it is hidden there.
        if (type == shopType) {
            UiUtils.setClickListenerWithDelay(selectButton, 300L, new StoreItemClickAction(adapter, item, 4));
            ((MaterialCardView) binding.root).setOnClickListener(null);
        } else {
            MaterialCardView cardView = (MaterialCardView) binding.root;
            UiUtils.setClickListenerWithDelay(cardView, 300L, new StoreItemClickAction(adapter, item, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_selection_list, parent, false);
        return new StoreItemViewHolder(this, Objects.requireNonNull(itemView));
    }
}
