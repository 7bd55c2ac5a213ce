/*
 * Holds one row of the catalog search list, and variant chooses which layout it wraps and how bind
 * fills it. The two-argument constructor resolves the views for variant 2 into an ItemOrderBinding
 * and throws as soon as one is missing; for every other variant it uses bindEmptyQuery. The
 * three-argument constructor keeps the raw view instead. bind then casts binding to the type its
 * variant expects, so the constructor and the variant passed to it must match. An item whose type
 * the variant does not handle is left unbound, and unbind clears nothing.
 */
package app.catalog.search;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.SearchFragmentAction;
import app.search2.EmptyItem;
import app.search2.HeightItem;
import app.search2.PopularProductItem;
import app.search2.SearchItem2;
import app.search2.SuggestionItem;

import app.state4.TextValue;
import app.state4.UiUtils;

import header.ButtonModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function0;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.search.CatalogSearchFragment;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;
import ru.zenvenix.ui.utils.design_components.stock_info.StockInfoView;

import ui.binding.EmptyStateBinding;
import ui.binding.ItemOrderBinding;

import views.ViewFinder;

public final class CatalogItemHolder extends SearchItemHolder {

    /**
     * Judged by bind: 0 is the empty-search state, 1 a suggestion header, 2 a popular product
     * card, and any other value a spacer sized by a HeightItem.
     */
    public final int variant;
    /**
     * Holds an EmptyStateBinding, an ItemOrderBinding or the item view itself, depending on
     * variant and constructor; it is typed Object, so each use in bind casts it.
     */
    public final Object binding;

    /**
     * Keeps the item view itself as binding. bind casts it to HeaderView for variant 1 and to
     * View for unlisted variants, so those variants need this overload; dummy only selects it.
     */
    public CatalogItemHolder(View itemView, int variant, boolean dummy) {
        super(itemView);
        this.variant = variant;
        this.binding = itemView;
    }

    /**
     * Variant 2 needs all six views to be present; every other variant, 1 included, is bound with
     * bindEmptyQuery.
     */
    public CatalogItemHolder(View itemView, int variant) {
        super(itemView);
        this.variant = variant;
        switch (variant) {
            case 0:
            default:
                binding = EmptyStateBinding.bindEmptyQuery(itemView);
                break;
            case 2:
                // id always holds the id being looked up, so the exception names the first
                // view that is missing.
                int id = ru.zenvenix.R.id.divider;
                View divider = ViewFinder.findView(itemView, id);
                if (divider != null) {
                    id = ru.zenvenix.R.id.icon_card;
                    ImageView iconCard = (ImageView) ViewFinder.findView(itemView, id);
                    if (iconCard != null) {
                        id = ru.zenvenix.R.id.image;
                        AppCompatImageView image = (AppCompatImageView) ViewFinder.findView(itemView, id);
                        if (image != null) {
                            id = ru.zenvenix.R.id.price;
                            PriceView price = (PriceView) ViewFinder.findView(itemView, id);
                            if (price != null) {
                                id = ru.zenvenix.R.id.stocks;
                                StockInfoView stocks = (StockInfoView) ViewFinder.findView(itemView, id);
                                if (stocks != null) {
                                    id = ru.zenvenix.R.id.title;
                                    AppCompatTextView title = (AppCompatTextView) ViewFinder.findView(itemView, id);
                                    if (title != null) {
                                        // The cast requires the row's root view to be a
                                        // ConstraintLayout.
                                        binding = new ItemOrderBinding((ConstraintLayout) itemView, divider, iconCard, image, price, title);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric id
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
    }

    private void resetTitle() {
    }

    private void resetPrice() {
    }

    private void resetStock() {
    }

    private void resetButton() {
    }

    @Override
    public void bind(final SearchItem2 item, final CatalogSearchFragment fragment) {
        switch (variant) {
            case 0:
                if (item instanceof EmptyItem) {
                    EmptyStateBinding binding = (EmptyStateBinding) this.binding;
                    ImageView title = (ImageView) binding.title;
                    title.setImageResource(R.drawable.ic_empty_search);
                    ButtonView subtitle = (ButtonView) binding.subtitle;
                    // The subtitle button passes 300 as the click delay and runs the fragment's
                    // action 2.
                    UiUtils.setClickListenerWithDelay(subtitle, 300, (Function0) new SearchFragmentAction(fragment, 2));
                }
                break;
            case 1:
                if (item instanceof SuggestionItem) {
                    SuggestionItem suggestion = (SuggestionItem) item;
                    HeaderView chip = (HeaderView) this.binding;

                    String second = suggestion.second;
                    TextValue titleVal = new TextValue(suggestion.first);
                    TextValue subtitleVal = new TextValue(second);
                    // The button shows exactly when the second text is not empty.
                    boolean valid = true ^ android.text.TextUtils.isEmpty(second);
                    chip.setup(new ButtonModel(titleVal, subtitleVal, valid, (Function0) new SearchFragmentAction(fragment, 3)));
                }
                break;
            case 2: {
                ItemOrderBinding binding = (ItemOrderBinding) this.binding;
                if (item instanceof PopularProductItem) {
                    AppCompatImageView image = (AppCompatImageView) binding.divider;
                    ImageView icon = (ImageView) binding.tvSum;
                    
                    PopularProductItem product = (PopularProductItem) item;
                    
                    // CenterCrop runs before RoundedCorners, so the corners are cut on the already
                    // cropped bitmap, with a radius of 10 pixels.
                    RequestOptions opts = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
                    Glide.with(image).load(product.getImageUrl()).apply(opts).into(image);
                    
                    ((AppCompatTextView) binding.tvAddress).setText(product.getTitle());
                    ((PriceView) binding.tvOrderNumber).setPrice(product.getPrice());
                    
                    // Tapping the card sends action 1 with the item, and tapping the cart icon
                    // sends action 2; both pass the same 300 delay.
                    UiUtils.setClickListenerWithDelay((ConstraintLayout) binding.root, 300, new CatalogSearchAction(fragment, item, 1));
                    UiUtils.setClickListenerWithDelay(icon, 300, new CatalogSearchAction(fragment, item, 2));
                    
                    // Both branches set the icon, so a reused row never keeps the cart state of
                    // the item it showed before.
                    if (product.isAddedToCart()) {
                        icon.setImageResource(R.drawable.ic_catalog_cart_ok);
                    } else {
                        icon.setImageResource(R.drawable.ic_catalog_cart);
                    }
                }
                break;
            }
            default:
                // Spacer rows only change their layout height, which is taken from the item as it
                // is.
                if (item instanceof HeightItem) {
                    View view = (View) this.binding;
                    view.getLayoutParams().height = ((HeightItem) item).getHeight();
                }
                break;
        }
    }

    @Override
    public void unbind() {
        // No variant holds anything to release, so every case ends in the same empty break.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            default:
                break;
        }
    }
}
