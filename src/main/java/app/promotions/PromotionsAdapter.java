/*
 * Paged RecyclerView adapter for promotion rows. onCreateViewHolder inflates the row, requires
 * every child view and wraps them in a MultiLayoutBinding; onBindViewHolder fills the image,
 * description, advertisement label and promo code from the item at the position and wires two
 * click actions that call back into promoCodeHandler or itemClickHandler, both supplied by the
 * owner at construction.
 */
package app.promotions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.MultiLayoutBinding;

import feedback.ui.ComponentAdapter;

import app.catalog.subcategory.ItemDiffCallback;

import androidx.paging.PagingDataAdapter;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.label.AdvertisementLabelView;

import app.state4.UiUtils;

import views.ViewFinder;

/**
 * Адаптер списка акций
 */
public final class PromotionsAdapter extends PagingDataAdapter<PromotionItem, RecyclerView.ViewHolder> {
    /**
     * Receives the item and its binding position when the advertisement label is clicked.
     */
    public final Function2 promoCodeHandler;
    /**
     * Receives only the item id when the whole row is clicked.
     */
    public final Function1 itemClickHandler;

    public PromotionsAdapter(final Function2 promoCodeHandler,
                             final Function1 itemClickHandler) {
        super((DiffUtil.ItemCallback) new ItemDiffCallback(20));
        this.promoCodeHandler = promoCodeHandler;
        this.itemClickHandler = itemClickHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parentView, final int viewId) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // still supplies layout params.
        final View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_promotions, parentView, false);

        // i always holds the id of the lookup in progress, so if the image_view lookup returns
        // null the message names image_view.
        int i = R.id.advertisement_label;
        final AdvertisementLabelView advertisementLabelView = (AdvertisementLabelView) ViewFinder.findChildView(view, i);
        if (advertisementLabelView != null) {
            i = R.id.description;
            final AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildView(view, i);
            if (textView != null) {
                i = R.id.image_container;
                // image_container only has to exist; it is not stored in the binding.
                if ((CardView) ViewFinder.findChildView(view, i) != null) {
                    i = R.id.image_view;
                    final AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildView(view, i);
                    if (imageView != null) {
                        i = R.id.promo_code;
                        final AppCompatTextView textView2 = (AppCompatTextView) ViewFinder.findChildView(view, i);
                        if (textView2 != null) {
                            // onBindViewHolder reads these views back through the fields icon,
                            // title, description and divider, casting each one. The argument order
                            // here must match those casts: icon, title, description, divider.
                            final MultiLayoutBinding binding = new MultiLayoutBinding((ConstraintLayout) view, (View) imageView, (View) textView, (View) advertisementLabelView, textView2, 18);
                            return new PromotionViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with the message built from the resource name of
        // the id left in i.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int position) {
        final PromotionViewHolder viewHolder = (PromotionViewHolder) baseViewHolder;
        // getItem returns null for a placeholder not yet loaded; then nothing is bound and the row
        // keeps its previous content.
        final PromotionItem item = getItem(position);
        if (item != null) {
            final String promoCodeText = item.promoCodeText;
            final MultiLayoutBinding binding = viewHolder.binding;
            final PromotionsAdapter viewAdapter = viewHolder.adapter;
            final AppCompatImageView imageView = (AppCompatImageView) binding.icon;
            final ConstraintLayout rootLayout = (ConstraintLayout) binding.root;
            final AppCompatTextView textView = (AppCompatTextView) binding.divider;

            // ic_default shows while the image loads and if loading fails.
            Glide.with(imageView).load(item.imageUrl)
                    .placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((AppCompatImageView) binding.icon);
            ((AppCompatTextView) binding.title).setText(item.description);
            final View labelView = (AdvertisementLabelView) binding.description;
            // GONE, unlike INVISIBLE, frees the label's space when the flag is false.
            labelView.setVisibility(item.showAdvertisementLabel ? View.VISIBLE : View.GONE);
            final Context context = textView.getContext();
            textView.setText(context.getResources().getString(R.string.promotion_promo_code, promoCodeText));
            // An empty promo code hides the line, while SALE10 shows it formatted through
            // promotion_promo_code; promoCodeText must be non-null since length() is called.
            textView.setVisibility(promoCodeText.length() <= 0 ? View.GONE : View.VISIBLE);
            // The action is built inside the lambda, so getBindingAdapterPosition is read at click
            // time and reflects moves since binding; RecyclerView reports NO_POSITION (-1) if the
            // row has left the adapter.
            UiUtils.setClickListenerWithDelay(labelView, 300L, (kotlin.jvm.functions.Function0) () -> ((kotlin.jvm.functions.Function0) new PromotionClickAction(viewAdapter, item, viewHolder.getBindingAdapterPosition(), 0)).invoke());
            // Kind 1 forwards only item.id, so the bind-time position captured here is never read.
            UiUtils.setClickListenerWithDelay(rootLayout, 300L, (kotlin.jvm.functions.Function0) new PromotionClickAction(viewAdapter, item, position, 1));
            // Reapplied on every bind, so a recycled row gets the same spacing; each value passes
            // through dpToPx first.
            UiUtils.setMargins(rootLayout, UiUtils.dpToPx(4), UiUtils.dpToPx(8), UiUtils.dpToPx(4), UiUtils.dpToPx(8));
        }
    }
}
