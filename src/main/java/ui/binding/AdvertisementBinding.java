/*
 * Holds the child views of several unrelated layouts in one set of generic fields. The kind field
 * records which layout filled them, and so what each field actually contains. Each constructor
 * fixes its own kind and assigns fields in its own order, so one field means different things in
 * different kinds. bind() builds kind 2 by looking up ten required children under a root.
 * getRoot() uses kind to cast the root back to the type that variant's constructor accepted, and
 * the kind 0 getters expose that variant's views under readable names.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import feedback.ui.ComponentAdapter;
import views.ViewFinder;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.label.AdvertisementLabelView;
import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView;
import ru.zenvenix.ui.utils.design_components.horizontal_filter_scroll_view.HorizontalFilterScrollView;

public final class AdvertisementBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final View card;
    public final View container;
    public final View contentLayout;
    /**
     * These fields are typed Object because, depending on kind, they hold either a view or a
     * nested binding. Kind 1 puts TitleCardBinding instances in image, toggle, header, period and
     * promoText, and kind 0 puts a ProductCardHorizontalBinding in toggle, so callers must cast by
     * kind.
     */
    public final Object toggle;
    public final Object image;
    public final Object header;
    public final Object period;
    public final Object promoText;
    /**
     * Declared as View because it receives a text view in kinds 0, 1 and 4, a ConstraintLayout in
     * kind 3 and the promo code CardView in kind 2.
     */
    public final View title;
    // Layout variant this binding belongs to; getRoot() casts the root view by it
    public final int kind;

    /**
     * rootView must be a ConstraintLayout, because the result is built with that cast and any
     * other root fails with ClassCastException after every lookup has succeeded. Children are
     * checked in a fixed order, the first missing one ends the search, and all ten must exist.
     */
    public static AdvertisementBinding bind(View rootView) {
        // idx always holds the id most recently looked up, so a null result names exactly that
        // child. For example, if the label and content are found but copy_code_image_view is not,
        // the message carries the full resource name of copy_code_image_view.
        int idx = R.id.advertisement_label;
        final var advertisementLabel = ((AdvertisementLabelView) ViewFinder.findChildViewById(rootView, idx));
        if (advertisementLabel != null) {
            idx = R.id.content;
            final var content = ((TextView) ViewFinder.findChildViewById(rootView, idx));
            if (content != null) {
                idx = R.id.copy_code_image_view;
                final var copyCodeImageView = (ImageView) ViewFinder.findChildViewById(rootView, idx);
                if (copyCodeImageView != null) {
                    idx = R.id.divider;
                    final var divider = ViewFinder.findChildViewById(rootView, idx);
                    if (divider != null) {
                        idx = R.id.guideline;
                        final var guideline = (Guideline) ViewFinder.findChildViewById(rootView, idx);
                        if (guideline != null) {
                            idx = R.id.image_container;
                            final var imageContainer = (CardView) ViewFinder.findChildViewById(rootView, idx);
                            if (imageContainer != null) {
                                idx = R.id.image_view;
                                final var imageView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, idx);
                                if (imageView != null) {
                                    idx = R.id.promo_code_container;
                                    final var promoCodeContainer = (CardView) ViewFinder.findChildViewById(rootView, idx);
                                    if (promoCodeContainer != null) {
                                        idx = R.id.promo_code_textView;
                                        final var promoCodeTextView = (TextView) ViewFinder.findChildViewById(rootView, idx);
                                        if (promoCodeTextView != null) {
                                            idx = R.id.promotion_period;
                                            final var promotionPeriodTextView = (TextView) ViewFinder.findChildViewById(rootView, idx);
                                            if (promotionPeriodTextView != null) {
                                                idx = R.id.promotion_title;
                                                final var promotionTitleTextView = (TextView) ViewFinder.findChildViewById(rootView, idx);
                                                if (promotionTitleTextView != null) {
                                                    // Children map onto fields by position: label to
                                                    // card, content to container, copy icon to
                                                    // contentLayout, divider to image, image view to
                                                    // toggle, promo container to title, promo code text
                                                    // to header, period to period and promotion title to
                                                    // promoText.
                                                    return new AdvertisementBinding((ConstraintLayout) rootView,
                                                            advertisementLabel,
                                                            content,
                                                            copyCodeImageView,
                                                            divider,
                                                            imageView,
                                                            promoCodeContainer,
                                                            promoCodeTextView,
                                                            promotionPeriodTextView,
                                                            promotionTitleTextView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup above yields null. The null return below runs only if this
        // call returns instead of throwing, in which case callers of bind() receive null.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
        return null;
    }

    /**
     * Kind 1 returns root without a cast, since its constructor accepts any View.
     */
    @Override
    public final View getRoot() {
        // Each case casts root to the type that its kind's constructor declared, so no cast fails
        // while kind matches the constructor that set it. Kind 4 falls to the default RowView
        // branch.
        switch (kind) {
            case 3:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 1:
                return root;
            case 0:
                return (NestedScrollView) root;
            default:
                return (app.ui.models.RowView) root;
        }
    }

    /**
     * Kind 4 stores a RowView root, text views in title, header, period and promoText, any view in
     * card, image views in container, contentLayout and image, and a SwitchCompat in toggle.
     */
    public AdvertisementBinding(app.ui.models.RowView root,
                                AppCompatTextView title,
                                View card,
                                AppCompatImageView container,
                                AppCompatImageView contentLayout,
                                AppCompatImageView image,
                                AppCompatTextView header,
                                SwitchCompat toggle,
                                AppCompatTextView period,
                                AppCompatTextView promoText) {
        this.kind = 4;
        this.root = root;
        this.title = title;
        this.card = card;
        this.container = container;
        this.contentLayout = contentLayout;
        this.image = image;
        this.header = header;
        this.toggle = toggle;
        this.period = period;
        this.promoText = promoText;
    }

    /**
     * Kind 1 is the one variant whose root is typed as a plain View. Five of its fields carry
     * TitleCardBinding sub-bindings instead of views.
     */
    public AdvertisementBinding(View root,
                                CardView card,
                                LinearLayout container,
                                ConstraintLayout contentLayout,
                                TitleCardBinding image,
                                TitleCardBinding toggle,
                                TitleCardBinding header,
                                TitleCardBinding period,
                                TitleCardBinding promoText,
                                AppCompatTextView title) {
        this.kind = 1;
        this.root = root;
        this.card = card;
        this.container = container;
        this.contentLayout = contentLayout;
        this.image = image;
        this.toggle = toggle;
        this.header = header;
        this.period = period;
        this.promoText = promoText;
        this.title = title;
    }

    /**
     * Kind 3 puts four TextViews into card, container, contentLayout and image. It also puts a
     * LinearLayout into toggle, a ConstraintLayout into title, a RecyclerView into promoText and
     * two more TextViews into header and period.
     */
    public AdvertisementBinding(ConstraintLayout root,
                                TextView card,
                                TextView container,
                                TextView contentLayout,
                                TextView image,
                                LinearLayout toggle,
                                ConstraintLayout title,
                                RecyclerView promoText,
                                TextView header,
                                TextView period) {
        this.kind = 3;
        this.root = root;
        this.card = card;
        this.container = container;
        this.contentLayout = contentLayout;
        this.image = image;
        this.toggle = toggle;
        this.title = title;
        this.promoText = promoText;
        this.header = header;
        this.period = period;
    }

    /**
     * Kind 2 is built by bind(), and rootView is the ConstraintLayout whose children were looked
     * up.
     */
    public AdvertisementBinding(ConstraintLayout rootView,
                                AdvertisementLabelView advertisementLabel,
                                TextView content,
                                ImageView copyCodeImageView,
                                View divider,
                                AppCompatImageView imageView,
                                CardView promoCodeContainer,
                                TextView promoCodeTextView,
                                TextView promotionPeriodTextView,
                                TextView promotionTitleTextView) {
        this.kind = 2;
        this.root = rootView;
        this.card = advertisementLabel;
        this.container = content;
        this.contentLayout = copyCodeImageView;
        this.image = divider;
        this.toggle = imageView;
        this.title = promoCodeContainer;
        this.header = promoCodeTextView;
        this.period = promotionPeriodTextView;
        this.promoText = promotionTitleTextView;
    }

    /**
     * Kind 0 has a NestedScrollView root and keeps a second NestedScrollView in card. Parameter
     * names differ from the fields they fill: formationDate goes to promoText, number to header
     * and image1 to image, and the getters below read them back.
     */
    public AdvertisementBinding(NestedScrollView root,
                                BonusCardInfoView container,
                                LinearLayoutCompat app,
                                ProductCardHorizontalBinding image,
                                AppCompatTextView title,
                                HorizontalFilterScrollView period,
                                LinearLayoutCompat image1,
                                NestedScrollView card,
                                RecyclerView formationDate,
                                AppCompatTextView number) {
        this.kind = 0;
        this.root = root;
        this.container = container;
        this.contentLayout = app;
        this.toggle = image;
        this.title = title;
        this.period = period;
        this.image = image1;
        this.card = card;
        this.promoText = formationDate;
        this.header = number;
    }

    // Kind 0's views under the names the bonus history sheet (GalveTraBottomSheet) reads them by.
    public final Object getCardInfo() { return container; }
    /**
     * These getters return Object, so callers must cast. They yield those views only when kind is
     * 0, because on other kinds the same fields hold another variant's values. getEmptyBinding
     * hands back the ProductCardHorizontalBinding sub-binding, not a view.
     */
    public final Object getEmptyBinding() { return toggle; }
    public final Object getExchange() { return title; }
    public final Object getFilters() { return period; }
    public final Object getMoneySaved() { return image; }
    public final Object getHistory() { return promoText; }
    public final Object getSavingsInfo() { return header; }
}
