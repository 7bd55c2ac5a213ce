/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor: variant 0 shows bonus history
 * rows through GalveTraViewHolder, and variant 1 shows product cards through CatalogViewHolder.
 * getItemViewType, onCreateViewHolder and onBindViewHolder each switch on variant first; in
 * variant 1 the type from getItemViewType decides which holder is built and whether binding
 * happens. ListAdapter keeps the submitted list and diffs it with the callback passed to super.
 */
package galvetra;

import androidx.recyclerview.widget.ListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.catalog.CatalogViewHolder;
import app.catalog.subcategory.ItemDiffCallback;
import advertisement.args.ProductPresentationModel;
import bonus.GalveTraItemPresentationModel;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView;
import ru.zenvenix.ui.utils.design_components.label.BonusView;

import ui.binding.MultiLayoutBinding;

import logging.Logger;

import util.CommonUtils;

import kotlin.text.StringsKt;

public final class GalveTraAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    // 0: bonus history items, 1: horizontal product cards
    public final int variant;

    public GalveTraAdapter() {
        // The no-argument constructor selects product card mode and builds its own diff callback.
        super(new ItemDiffCallback(14));
        this.variant = 1;
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.variant) {
            case 0: {
                // Bonus history mode uses the default type, 0 for every position, so one holder
                // kind serves all rows.
                return super.getItemViewType(position);
            }
        }
        ProductPresentationModel item = (ProductPresentationModel) this.getItem(position);
        int viewType = 1;
        // Product items get type 1; a null item is logged and gets type 0, which
        // onCreateViewHolder answers with a logged error and no holder.
        if (!(item instanceof ProductPresentationModel)) {
            if (item == null) {
                Logger.error("Item can't be null");
            } else {
                Logger.unexpected();
            }
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.variant) {
            case 0: {
                // Both casts rely on variant 0 holders coming from onCreateViewHolder and on the
                // list holding bonus history models.
                GalveTraViewHolder galveTraViewHolder = (GalveTraViewHolder) baseViewHolder;
                GalveTraItemPresentationModel model = (GalveTraItemPresentationModel) getItem(position);
                // With a null model the recycled row keeps whatever a previous bind put into its
                // views.
                if (model != null) {
                    MultiLayoutBinding binding = galveTraViewHolder.binding;
                    AppCompatImageView logo = (AppCompatImageView) binding.icon;
                    AppCompatTextView title = (AppCompatTextView) binding.title;
                    String image = model.getImage();
                    // Glide loads asynchronously and cancels any earlier request aimed at the same
                    // view, so a previous row's pending logo does not land in this one.
                    Glide.with(logo).load(image).into(logo);
                    ((AppCompatTextView) binding.divider).setText(model.getTitle());
                    String description = model.getDescription();
                    title.setText(description);
                    // A null or blank description takes no space in the row.
                    title.setVisibility((description == null || StringsKt.isBlank(description)) ? View.GONE : View.VISIBLE);
                    ((BonusView) binding.description).setBonusValue(model.getBonus());
                }
                return;
            }
            default: {
                // Only type 1 holders are bound; the conditional casts below skip, rather than
                // crash on, an item or holder of another class.
                if (baseViewHolder.getItemViewType() == 1) {
                    Object obj = getItem(position);
                    ProductPresentationModel productPresentationModel = obj instanceof ProductPresentationModel ? (ProductPresentationModel) obj : null;
                    if (productPresentationModel != null) {
                        CatalogViewHolder catalogViewHolder = baseViewHolder instanceof CatalogViewHolder ? (CatalogViewHolder) baseViewHolder : null;
                        if (catalogViewHolder != null) {
                            ((ProductCardHorizontalView) catalogViewHolder.binding.child).setProduct(productPresentationModel);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object obj;
        switch (this.variant) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the row to itself; parent is
                // passed so the layout params resolve.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bonus_history, parent, false);
                obj = new GalveTraViewHolder(Objects.requireNonNull(view));
                break;
            }
            default: {
                switch (viewType) {
                    case 1: {
                        View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_card_horizontal, parent, false);
                        obj = new CatalogViewHolder(Objects.requireNonNull(productView));
                        break;
                    }
                    default: {
                        // Any view type other than 1 is logged and produces a null holder.
                        Logger.error(CommonUtils.appendInt(viewType, "Unexpected viewType: "));
                        RecyclerView.ViewHolder baseViewHolder = null;
                        obj = baseViewHolder;
                        break;
                    }
                }
                break;
            }
        }
        return (RecyclerView.ViewHolder) obj;
    }

    /**
     * Bonus history mode; the caller supplies the diff callback for its items.
     */
    public GalveTraAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
        this.variant = 0;
    }
}
