package app.selnerex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.actions2.TaskAction;
import app.articlelist.ArticleClickListener;
import app.articles2.ArticleDetailsItem;
import app.articles2.ArticleDetailsViewModel;
import ui.binding.CardTextBinding;
import app.catalog.subcategory.ItemDiffCallback;
import feedback.ui.ComponentAdapter;
import app.state4.UiUtils;
import ru.zenvenix.R;

/**
 * Kept out: the rest of ItemAdapter, its kind 1 (the article list), whose classes (ArticleDetailsViewModel,
 * ArticleClickListener) are out of the build. First-commit code, moved unchanged.
 */
public final class ItemAdapter {
    public ItemAdapter(ArticleClickListener callback) {
        super(new ItemDiffCallback(19));
        this.kind = 1;
        this.callback = callback;
    }

    public final void e(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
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

    public final androidx.recyclerview.widget.RecyclerView.ViewHolder g(ViewGroup parent, int viewType) {
        switch (this.kind) {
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
}
