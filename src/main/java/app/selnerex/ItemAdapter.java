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

import app.actions2.TaskAction;
import app.articlelist.ArticleClickListener;
import app.articles2.ArticleDetailsItem;
import app.articles2.ArticleDetailsViewModel;
import ui.binding.CardTextBinding;
import ui.binding.EmptyStateBinding;
import util.CommonUtils;
import app.catalog.subcategory.ItemDiffCallback;
import feedback.ui.ComponentAdapter;
import app.logging.Logger;
import app.dispatch3.LambdaDispatcher;
import app.state4.UiUtils;
import ru.zenvenix.R;

/** Kind 0 lists medicine search results, kind 1 lists articles. */
public final class ItemAdapter extends a5.k2_2 {
    public final ck.l_2 callback;
    public final int kind;

    public ItemAdapter(ArticleClickListener callback) {
        super(new ItemDiffCallback(19));
        this.kind = 1;
        this.callback = callback;
    }

    @Override
    public final void e(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                Object k = k(position);
                ProductListItem productListItem = (ProductListItem) k;
                if (productListItem instanceof ProductItem) {
                    ProductCardViewHolder productCardViewHolder = (ProductCardViewHolder) holder;
                    ProductItem product = (ProductItem) productListItem;
                    EmptyStateBinding emptyStateBinding = productCardViewHolder.binding;
                    TextView textView = (AppCompatTextView) emptyStateBinding.title;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) emptyStateBinding.icon;
                    textView.setText(product.productName);
                    // Only the name and image come from the product; the row click is delayed by
                    // 300 like the article cards.
                    com.bumptech.glide.b_2.c(appCompatImageView.getContext()).k(product.productImageUrl).z(appCompatImageView);
                    ConstraintLayout root = (ConstraintLayout) emptyStateBinding.root;
                    ItemAdapter itemAdapter = productCardViewHolder.adapter;
                    UiUtils.setClickListenerWithDelay(root, 300L, new LambdaDispatcher(20, itemAdapter, product));
                    return;
                }
                // An unknown non-null row type is logged and left unbound; a null item is skipped
                // without logging.
                if (!(productListItem instanceof ProductSummaryItem)) {
                    if (k != null) {
                        Logger.unexpectedBranch();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kind 1 rows carry an article with title, date and image URL; a null item leaves
                // the row as it was.
                ArticleDetailsViewModel articleDetailsViewModel = (ArticleDetailsViewModel) holder;
                ArticleDetailsItem articleDetailsItem = (ArticleDetailsItem) this.k(position);
                if (articleDetailsItem != null) {
                    CardTextBinding cardTextBinding = articleDetailsViewModel.args;
                    ItemAdapter itemAdapter2 = articleDetailsViewModel.presenter;
                    cardTextBinding.subtitle.setText(articleDetailsItem.title);
                    cardTextBinding.title.setText(articleDetailsItem.date);
                    AppCompatImageView imageView = cardTextBinding.icon;
                    g8.a_2 k2 = com.bumptech.glide.b_2.d(imageView).k(articleDetailsItem.imageURL);
                    ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) k2.t(y7.m_2.d, new y7.g_2())).k(R.drawable.ic_default)).f(R.drawable.ic_default)).z(imageView);
                    CardView card = cardTextBinding.card;
                    // Margins are given in dp and converted with dpToPx before they are applied to
                    // the card.
                    UiUtils.setMargins(card, UiUtils.dpToPx(16), UiUtils.dpToPx(4), UiUtils.dpToPx(16), UiUtils.dpToPx(4));
                    UiUtils.setClickListenerWithDelay(card, 300L, new TaskAction(27, itemAdapter2, articleDetailsItem));
                    return;
                }
                return;
        }
    }

    @Override
    public int c(int position) {
        if (this.kind != 0) {
            return super.c(position);
        }
        ProductListItem productListItem = (ProductListItem) k(position);
        if (productListItem instanceof ProductSummaryItem) {
            return 1;
        }
        if (productListItem instanceof ProductItem) {
            return 2;
        }
        // Any other row type is rejected, with the position added to the message.
        ComponentAdapter.throwIllegalArgument(CommonUtils.appendInt(position, "Unknown view type at "));
        return 0;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder g(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
                // The header layout must contain nothing_found_tv, but the holder keeps only the
                // root LinearLayout.
                if (viewType == 1) {
                    View viewInflate = layoutInflaterFrom.inflate(R.layout.item_medical_reminder_header_search, parent, false);
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.nothing_found_tv) != null) {
                        return new EmptyViewHolder((LinearLayout) viewInflate);
                    }
                    ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.nothing_found_tv)));
                    return null;
                }
                if (viewType != 2) {
                    // Only types 1 and 2 come out of c for kind 0, so any other value is refused.
                    ComponentAdapter.throwIllegalArgument("Invalid viewType");
                    return null;
                }
                View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_product_card_horizontal_type_2_with_end_icon, parent, false);
                // i follows each lookup so the error names the first ID that is missing; icon_card
                // is checked but not kept.
                int i = R.id.divider;
                View viewA = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, i);
                if (viewA != null) {
                    i = R.id.icon_card;
                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, i) != null) {
                        i = R.id.image;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, i);
                        if (appCompatImageView != null) {
                            i = R.id.title;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, i);
                            if (appCompatTextView != null) {
                                return new ProductCardViewHolder(this, new EmptyStateBinding((ConstraintLayout) viewInflate2, viewA, appCompatImageView, appCompatTextView, 25));
                            }
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i)));
                return null;
            default:
                View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_articles, parent, false);
                // The article layout needs image_view, tv_date and tv_title; i2 names whichever
                // one is missing.
                int i2 = R.id.image_view;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate3, i2);
                if (appCompatImageView2 != null) {
                    i2 = R.id.tv_date;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate3, i2);
                    if (appCompatTextView2 != null) {
                        i2 = R.id.tv_title;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate3, i2);
                        if (appCompatTextView3 != null) {
                            return new ArticleDetailsViewModel(this, new CardTextBinding((CardView) viewInflate3, appCompatImageView2, appCompatTextView2, appCompatTextView3));
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i2)));
                return null;
        }
    }

    /**
     * This constructor selects kind 0; the ArticleClickListener one selects kind 1.
     */
    public ItemAdapter(androidx.room.m_2 callback) {
        super(new ItemDiffCallback(12));
        this.kind = 0;
        this.callback = callback;
    }
}
