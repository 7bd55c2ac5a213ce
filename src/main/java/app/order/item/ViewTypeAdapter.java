package app.order.item;


import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import app.core2.SdkFactory;
import app.dispatch3.ViewType;
import app.dispatch3.HeaderViewHolder;
import app.dispatch3.TelvoriaControlViewHolder;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ui.binding.MultiLayoutBinding;
import ru.zenvenix.R;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;



import app.dispatch3.ListItem;

import java.util.List;
import java.util.Objects;
import android.view.LayoutInflater;



import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;


import app.catalog.subcategory.ItemDiffCallback;
import app.addresses.selection.LargeRowViewHolder;
import app.cart.items.BaseCartViewHolder;
import app.cart.items.CartItem;
import app.favorites.ui.SdkDataSource;
import app.ui.models.CardModel;

import feedback.ui.ComponentAdapter;

/**
 * One adapter shared by several lists. switching_field picks the list: modes 0 to 5 each have
 * their own branch in every callback, and any other value takes the notification branch. Items in
 * the store must be of the class their mode casts to, or binding throws ClassCastException.
 */
public final class ViewTypeAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    // Selects which list this adapter serves; every callback dispatches on it.
    public final int switching_field;

    /**
     * The diff callback gets 8 when the mode is 3 and 2 for every other mode. The mode itself is
     * stored only after super returns.
     */
    public ViewTypeAdapter(int i) {
        super(new ItemDiffCallback(i == 3 ? 8 : 2));
        this.switching_field = i;
    }

    /**
     * Takes a ready-made diff callback instead of deriving one from the mode.
     */
    public ViewTypeAdapter(DiffUtil.ItemCallback<Object> itemCallbackBase, int i) {
        super(itemCallbackBase);
        this.switching_field = i;
    }

    /**
     * This builds a frame that fills the parent's width (-1 is MATCH_PARENT) and wraps its
     * content's height (-2 is WRAP_CONTENT). Mode 3 uses this copy, while modes 4 and 0 use the $1
     * and $2 copies. A change here affects mode 3 only.
     */
    public static FrameLayout createFullWidthFrame$sdk_release(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return frameLayout;
    }

    /**
     * Same full-width frame as above, used only by the mode 4 branches.
     */
    public static FrameLayout createFullWidthFrame$sdk_release$1(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return frameLayout;
    }

    /**
     * Same full-width frame as above, used only by the mode 0 branches.
     */
    public static FrameLayout createFullWidthFrame$sdk_release$2(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return frameLayout;
    }

    /**
     * The view type is the ordinal of the item's type enum. onCreateViewHolder looks the number up
     * again with types.get(i) and switches on that entry's ordinal. So each types list must hold
     * its enum constants in ordinal order for the two sides to agree. An index past the end of the
     * list throws.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.switching_field) {
            case 0:
                // Mode 0 items must be ViewItem. The creating side resolves the number through
                // ActivityHelper.types.
                return ((ViewItem) getCurrentList().get(i)).getType().ordinal();
            case 2:
                return ((SdkDataSource) getCurrentList().get(i)).getType().ordinal();
            case 3:
                return ((ListItem) getCurrentList().get(i)).createViewHolder().ordinal();
            case 4:
                return ((CartItem) getCurrentList().get(i)).getType().ordinal();
            // Modes 1 and 5 and the notification mode use the base adapter's view type. Their
            // onCreateViewHolder branches ignore it and always build the same holder.
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Holder and item are both cast by mode. The holder must come from onCreateViewHolder under
     * the same mode.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        switch (this.switching_field) {
            case 0:
                // Every mode 0 holder has to be a ViewItemHolder, or this cast throws.
                ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
                viewItemHolder.bind((ViewItem) getCurrentList().get(i2));
                return;
            // Every holder made for mode 3 has to be a BonusViewHolder, or this cast throws. That
            // includes the header, button, telvoria-control and placeholder holders.
            case 3:
                app.dispatch3.BaseViewHolder bonusViewHolder = (app.dispatch3.BaseViewHolder) holder;
                bonusViewHolder.bind((ListItem) getCurrentList().get(i2));
                return;
            // Every holder made for mode 4 has to be a BaseCartViewHolder. That includes the
            // address input, slot list and bundle holders.
            case 4:
                BaseCartViewHolder baseCartViewHolder = (BaseCartViewHolder) holder;
                baseCartViewHolder.bind((CartItem) getCurrentList().get(i2));
                return;
            // A mode 5 row is configured entirely from its CardModel.
            case 5:
                LargeRowViewHolder largeRowViewHolder = (LargeRowViewHolder) holder;
                CardModel cardModel = (CardModel) getCurrentList().get(i2);
                largeRowViewHolder.rowView.setup(cardModel);
                return;
            // Modes 1 and 2 and the notification mode: their branches are in ViewTypeAdapter.2.java
            // (kept out) until their holders come in.
            default:
                return;
        }
    }

    /**
     * Only mode 4 handles partial updates. A non-empty payload list applies each payload in order
     * to the current item. An empty list means a full bind. Every other mode falls back to the
     * base adapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List<Object> payloads) {
        switch (this.switching_field) {
            case 4:
                BaseCartViewHolder baseCartViewHolder = (BaseCartViewHolder) holder;
                // The item is read from the store again for each payload.
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        baseCartViewHolder.bindPayload((CartItem) getCurrentList().get(i), payload);
                    }
                    return;
                }
                baseCartViewHolder.bind((CartItem) getCurrentList().get(i));
                return;
            default:
                super.onBindViewHolder(holder, i, payloads);
                return;
        }
    }

    /**
     * Builds the holder for view type i in the current mode. Each mode maps i through its own
     * types list, and an ordinal with no branch logs an error and returns null. When an inflated
     * layout lacks a required view, ComponentAdapter.throwNullPointer is given that view's resource name and null
     * is returned.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.switching_field) {
            case 5: {
                // Mode 5 ignores the view type and always builds the large row.
                LargeRowSingleStyleView largeRowSingleStyleView = new LargeRowSingleStyleView(Objects.requireNonNull(parent.getContext()), null, 14);
                largeRowSingleStyleView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
                return new LargeRowViewHolder(largeRowSingleStyleView);
            }
            // Mode 3: the header (4), buttons (6-8) and dropdown rows (9) of the bonus programme and its
            // rules sheet; its other view types are in
            // ViewTypeAdapter.2.java (kept out) until their holders come in.
            case 3:
                switch (((ViewType) ViewType.types.get(i)).ordinal()) {
                    case 4: {
                        HeaderView headerView = new HeaderView(Objects.requireNonNull(parent.getContext()), null);
                        headerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
                        return new HeaderViewHolder(headerView);
                    }
                    case 6: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Primary);
                        // Only the primary button is wrapped in a frame. The secondary and ghost
                        // buttons are the holder's root themselves.
                        FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                        frame.addView(button);
                        return new app.dispatch3.ButtonViewHolder(frame, button);
                    }
                    case 7: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Secondary);
                        return new app.dispatch3.ButtonViewHolder(button, 2);
                    }
                    case 8: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Ghost);
                        return new app.dispatch3.ButtonViewHolder(button, 0);
                    }
                    case 9: {
                        MultiLayoutBinding binding = MultiLayoutBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown, parent, false));
                        return new TelvoriaControlViewHolder(binding);
                    }
                    default:
                        return null;
                }
            // Modes 0 to 4 and the notification mode: their branches are in ViewTypeAdapter.2.java
            // (kept out) until their holders come in.
            default:
                return null;
        }
    }
}
