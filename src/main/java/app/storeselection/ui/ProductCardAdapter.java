/*
 * Shows product cards in a RecyclerView, with each item's ItemViewType picking one of eight card
 * layouts. ListAdapter diffs submitted lists through ItemDiffCallback. getItemViewType tags a
 * position, onCreateViewHolder inflates the matching layout and wraps it in a holder, and
 * onBindViewHolder passes the item to that holder. Every submitted item must be a
 * ProductPresentationModel, since both getItemViewType and onBindViewHolder cast to it. The
 * fullWidth flag is fixed at construction and changes only VERTICAL cards.
 */
package app.storeselection.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;
import ru.zenvenix.ui.utils.design_components.counter.CounterView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;

import ui.binding.CardItemBinding;
import ui.binding.CardListBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import ui.binding.MultiLayoutBinding;
import ui.binding.ProductCardHorizontalBinding;
import ui.binding.ProductDetailBinding;

import app.catalog.subcategory.ItemDiffCallback;
import app.ui.holders2.CatalogItemHolder;
import app.ui.holders2.HorizontalProductHolder;
import app.ui.holders2.ItemViewHolder;

import advertisement.args.ProductPresentationModel;

import errors.Failures;

import logging.Logger;

/**
 * The view type of each position is its ItemViewType ordinal, and onCreateViewHolder maps that ordinal back to a
 * holder.
 */
public final class ProductCardAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Read only in the VERTICAL branch of onCreateViewHolder; other layouts keep the sizes from
     * their XML.
     */
    public final boolean fullWidth;

    public ProductCardAdapter(boolean fullWidth) {
        // ListAdapter uses this callback to compare each newly submitted list with the current one
        // and dispatch only the changed rows; the argument 6 is passed through unchanged.
        super(new ItemDiffCallback(6));
        this.fullWidth = fullWidth;
    }

    /**
     * Every holder that onCreateViewHolder returns must be an ItemViewHolder, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ((ItemViewHolder) baseViewHolder).bind((ProductPresentationModel) getItem(position));
    }

    /**
     * The type id is the enum ordinal. Reordering ItemViewType constants changes type ids, so onCreateViewHolder
     * must decode with the same order.
     */
    @Override
    public int getItemViewType(int position) {
        // Two items with the same ItemViewType share one view type, so each can reuse a holder
        // created for the other.
        return ((ProductPresentationModel) getItem(position)).getViewType().ordinal();
    }

    /**
     * Each branch inflates its layout without attaching it, since RecyclerView attaches holder
     * views itself. Branches that build bindings by hand look up each required child with
     * ViewBindings.findChildViewById in turn and set id before each lookup. On the first miss they
     * call Failures.missingView with that id's resource name and return null instead of a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is an ordinal from getItemViewType. getEntries lists constants in declaration order, so i maps back
        // to the same constant.
        switch (ItemViewType.getEntries().get(i)) {
            case HORIZONTAL: {
                // This is the only branch that returns a HorizontalProductHolder; every other
                // branch returns a CatalogItemHolder.
                ProductCardHorizontalBinding binding = ProductCardHorizontalBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new HorizontalProductHolder(binding);
            }
            case VERTICAL: {
                ProductDetailBinding binding = ProductDetailBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_card_vertical, viewGroup, false));
                // The new MarginLayoutParams has match-parent width and zero margins, so a
                // full-width card also loses any margins its layout gave it.
                if (this.fullWidth) {
                    ((MaterialCardView) binding.root).setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new CatalogItemHolder(binding);
            }
            case SMALL: {
                ItemCardBinding binding = ItemCardBinding.inflateStore(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new CatalogItemHolder(binding);
            }
            case HORIZONTAL_2: {
                CardItemBinding binding = CardItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_card_horizontal_type_2, viewGroup, false));
                // The trailing byte selects a different CatalogItemHolder constructor from the one
                // VERTICAL_BUNDLE_PRODUCT uses for its CardItemBinding.
                return new CatalogItemHolder(binding, (byte) 0);
            }
            case SMALL_STORE_SINGLE: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_card_horizontal_type_3, viewGroup, false);
                // id always holds the view being looked up, so the error names the view that
                // failed. For example, if counter is found but image is not, the message gives the
                // resource name of R.id.image.
                int id = R.id.counter;
                CounterView counterView = (CounterView) ViewBindings.findChildViewById(view, id);
                if (counterView != null) {
                    id = R.id.image;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.price;
                        PriceView priceView = (PriceView) ViewBindings.findChildViewById(view, id);
                        if (priceView != null) {
                            id = R.id.title;
                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                // The root is cast to ConstraintLayout, so this layout's root must
                                // be one. The four found children go in as fields, and 17 is
                                // passed through unchanged.
                                MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((ConstraintLayout) view, counterView, imageView, priceView, titleView, 17);
                                return new CatalogItemHolder(multiLayoutBinding);
                            }
                        }
                    }
                }
                Failures.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case HORIZONTAL_BUNDLE_PRODUCT: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bundle_product_horizontal_type, viewGroup, false);
                int id = R.id.iv_product;
                AppCompatImageView productImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (productImageView != null) {
                    // The root is taken as a LinearLayout only after the image lookup succeeds,
                    // and it is passed to the binding twice, as its root and as a second layout
                    // argument.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.tv_product_name;
                    AppCompatTextView productNameView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (productNameView != null) {
                        EmptyStateBinding emptyStateBinding = new EmptyStateBinding(linearLayout, productImageView, linearLayout, productNameView, 16);
                        return new CatalogItemHolder(emptyStateBinding);
                    }
                }
                Failures.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case VERTICAL_BUNDLE_PRODUCT: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bundle_product_vertical_type, viewGroup, false);
                int id = R.id.cardView3;
                // cardView3, and lay_hit_prescription below, are only checked for presence and are
                // not stored, yet a missing one still fails the branch.
                if (((CardView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.count_label;
                    AppCompatTextView countLabelView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (countLabelView != null) {
                        // The root must be a MaterialCardView or this cast throws
                        // ClassCastException.
                        MaterialCardView cardView = (MaterialCardView) view;
                        id = R.id.ic_favorite;
                        AppCompatImageView icFavoriteImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (icFavoriteImageView != null) {
                            id = R.id.iv_product;
                            AppCompatImageView productImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (productImageView != null) {
                                id = R.id.lay_hit_prescription;
                                if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.lay_root;
                                    LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (rootLayout != null) {
                                        id = R.id.tv_hit;
                                        AppCompatTextView hitView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (hitView != null) {
                                            id = R.id.tv_prescription;
                                            AppCompatTextView prescriptionView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (prescriptionView != null) {
                                                id = R.id.tv_title;
                                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleView != null) {
                                                    // Every lookup above succeeded, so all eight
                                                    // arguments of this binding are non-null.
                                                    CardItemBinding cardItemBinding = new CardItemBinding(cardView, countLabelView, icFavoriteImageView, productImageView, rootLayout, hitView, prescriptionView, titleView);
                                                    return new CatalogItemHolder(cardItemBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached only when ic_favorite is missing. It reports the same
                            // message the shared fallthrough below would, with id still set to
                            // R.id.ic_favorite.
                            Failures.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                            return null;
                        }
                    }
                }
                // Reached from any other failed check; for example, if tv_hit is absent, id is
                // R.id.tv_hit and the message names it.
                Failures.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case SHOW_ALL: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_card_show_all, viewGroup, false);
                // The root is cast before any check, so a root that is not a MaterialCardView
                // throws here rather than reaching missingView.
                MaterialCardView cardView = (MaterialCardView) view;
                int id = R.id.iv_show_all;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.mcv_show_all_products;
                    if (((MaterialCardView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.tv_show_all_products;
                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                            // The three checked children are not kept: the binding receives only
                            // the root card, with 1 passed through unchanged.
                            CardListBinding cardListBinding = new CardListBinding(cardView, 1);
                            return new CatalogItemHolder(cardListBinding);
                        }
                    }
                }
                Failures.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            default:
                // Reached only by an ItemViewType constant that no case above handles; it calls
                // Logger.unreachable and returns null.
                Logger.unreachable();
                return null;
        }
    }
}
