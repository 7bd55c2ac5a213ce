/*
 * Drives a paged RecyclerView in one of two modes, set by whichever constructor ran and stored in
 * kind. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on kind. In product
 * mode, view types 1 and 2 select a summary header or a product card; article mode uses a single
 * view type. Each created card holder keeps a reference back to this adapter, and the click
 * handlers read callback and onItemClick through it when a click happens. A later setOnItemClick
 * therefore also applies to rows that are already bound.
 */
package app.selnerex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.CardTextBinding;
import ui.binding.EmptyStateBinding;
import app.articlelist.ArticleClickListener;
import app.articles2.ArticleDetailsItem;
import app.articles2.ArticleDetailsViewModel;
import util.CommonUtils;
import app.catalog.subcategory.ItemDiffCallback;
import feedback.ui.ComponentAdapter;
import app.logging.Logger;
import app.state4.UiUtils;
import ru.zenvenix.R;

/** Kind 0 lists medicine search results, kind 1 lists articles. */
public final class ItemAdapter extends androidx.paging.PagingDataAdapter<Object, androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    /**
     * Receives OnMedicineClick actions in product mode and the article id in article mode.
     * ArticleClickListener is assignable to this type, so both constructors can share the field.
     */
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * 0 for product mode, 1 for articles. Every method tests only for 0, so any nonzero value
     * takes the article path.
     */
    public final int kind;
    /** Run after a product row is chosen (the search sheet hides the list). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick;

    /**
     * Starts out null; the product click handler checks for null before calling it.
     */
    public final void setOnItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                // getItem can return null for a page placeholder. A null item matches neither
                // instanceof test below and returns without binding anything or logging.
                Object k = getItem(position);
                ProductListItem productListItem = (ProductListItem) k;
                if (productListItem instanceof ProductItem) {
                    ProductCardViewHolder productCardViewHolder = (ProductCardViewHolder) holder;
                    ProductItem product = (ProductItem) productListItem;
                    EmptyStateBinding emptyStateBinding = productCardViewHolder.binding;
                    TextView textView = (AppCompatTextView) emptyStateBinding.title;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) emptyStateBinding.icon;
                    textView.setText(product.getProductName());
                    com.bumptech.glide.Glide.with(appCompatImageView.getContext()).load(product.getProductImageUrl()).into(appCompatImageView);
                    ConstraintLayout root = (ConstraintLayout) emptyStateBinding.root;
                    ItemAdapter itemAdapter = productCardViewHolder.adapter;
                    // The listener is set with a 300 ms delay value. On each click the callback
                    // receives an OnMedicineClick for this row's product before onItemClick runs.
                    UiUtils.setClickListenerWithDelay(root, 300L, () -> {
                        itemAdapter.callback.invoke(new app.calendar.state.OnMedicineClick(product));
                        if (itemAdapter.onItemClick != null) itemAdapter.onItemClick.invoke();
                        return kotlin.Unit.INSTANCE;
                    });
                    return;
                }
                // A ProductSummaryItem row needs no data and returns unbound; only non-null items
                // of some other type are logged as an unexpected branch.
                if (!(productListItem instanceof ProductSummaryItem)) {
                    if (k != null) {
                        Logger.unexpectedBranch();
                        return;
                    }
                    return;
                }
                return;
            default:
                // In article mode a null placeholder leaves the card as it was; otherwise text,
                // image, margins and the click listener are set on each bind.
                ArticleDetailsViewModel articleDetailsViewModel = (ArticleDetailsViewModel) holder;
                ArticleDetailsItem articleDetailsItem = (ArticleDetailsItem) getItem(position);
                if (articleDetailsItem != null) {
                    CardTextBinding cardTextBinding = articleDetailsViewModel.args;
                    ItemAdapter itemAdapter = articleDetailsViewModel.presenter;
                    cardTextBinding.subtitle.setText(articleDetailsItem.title);
                    cardTextBinding.title.setText(articleDetailsItem.date);
                    AppCompatImageView imageView = cardTextBinding.icon;
                    // Glide center-crops the image and shows ic_default both while loading and
                    // when the load fails.
                    com.bumptech.glide.Glide.with(imageView).load(articleDetailsItem.imageURL).centerCrop()
                            .placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(imageView);
                    CardView card = cardTextBinding.card;
                    // Margins of 16, 4, 16 and 4 dp are converted to pixels and applied again on
                    // every bind.
                    UiUtils.setMargins(card, UiUtils.dpToPx(16), UiUtils.dpToPx(4), UiUtils.dpToPx(16), UiUtils.dpToPx(4));
                    UiUtils.setClickListenerWithDelay(card, 300L, () -> {
                        // A click passes only the article's id to the callback.
                        itemAdapter.callback.invoke(articleDetailsItem.id);
                        return kotlin.Unit.INSTANCE;
                    });
                    return;
                }
                return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Article mode defers to the base adapter, which returns 0 unless overridden;
        // onCreateViewHolder in that mode never looks at viewType.
        if (this.kind != 0) {
            return super.getItemViewType(position);
        }
        // These codes must match the branches in onCreateViewHolder, where 1 builds the header
        // holder and 2 builds the product card holder.
        ProductListItem productListItem = (ProductListItem) getItem(position);
        if (productListItem instanceof ProductSummaryItem) {
            return 1;
        }
        if (productListItem instanceof ProductItem) {
            return 2;
        }
        // Any other item type is reported together with its position; the return of 0 is reached
        // only if the helper returns.
        ComponentAdapter.throwIllegalArgument(CommonUtils.appendInt(position, "Unknown view type at "));
        return 0;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
                // Type 1 inflates the header layout and requires nothing_found_tv inside it. That
                // text view is not kept, so the header has nothing to bind.
                if (viewType == 1) {
                    View viewInflate = layoutInflaterFrom.inflate(R.layout.item_medical_reminder_header_search, parent, false);
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.nothing_found_tv) != null) {
                        return new EmptyViewHolder((LinearLayout) viewInflate);
                    }
                    ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.nothing_found_tv)));
                    return null;
                }
                if (viewType != 2) {
                    ComponentAdapter.throwIllegalArgument("Invalid viewType");
                    return null;
                }
                View productCardView = layoutInflaterFrom.inflate(R.layout.item_product_card_horizontal_type_2_with_end_icon, parent, false);
                // As in the other holders, i tracks the ID being checked so the error names the
                // first missing child. The divider, image and title go into the binding; icon_card
                // is only checked for presence.
                int i = R.id.divider;
                View viewA = androidx.viewbinding.ViewBindings.findChildViewById(productCardView, i);
                if (viewA != null) {
                    i = R.id.icon_card;
                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(productCardView, i) != null) {
                        i = R.id.image;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(productCardView, i);
                        if (appCompatImageView != null) {
                            i = R.id.title;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(productCardView, i);
                            if (appCompatTextView != null) {
                                return new ProductCardViewHolder(this, new EmptyStateBinding((View) (ConstraintLayout) productCardView, viewA, appCompatImageView, appCompatTextView, 25));
                            }
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(productCardView.getResources().getResourceName(i)));
                return null;
            default:
                // The article layout's root must be a CardView, and its image, date and title
                // views are checked in that order.
                View articleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articles, parent, false);
                int i2 = R.id.image_view;
                AppCompatImageView articleImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(articleView, i2);
                if (articleImage != null) {
                    i2 = R.id.tv_date;
                    AppCompatTextView dateText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(articleView, i2);
                    if (dateText != null) {
                        i2 = R.id.tv_title;
                        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(articleView, i2);
                        if (titleText != null) {
                            return new ArticleDetailsViewModel(this, new CardTextBinding((CardView) articleView, articleImage, dateText, titleText));
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(articleView.getResources().getResourceName(i2)));
                return null;
        }
    }

    /**
     * Product mode.
     */
    public ItemAdapter(kotlin.jvm.functions.Function1 callback) {
        super(new ItemDiffCallback(12));
        this.kind = 0;
        this.callback = callback;
    }

    /**
     * Article mode.
     */
    public ItemAdapter(ArticleClickListener callback) {
        super(new ItemDiffCallback(19));
        this.kind = 1;
        this.callback = callback;
    }
}
