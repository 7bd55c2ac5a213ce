/*
 * One RecyclerView holder serves many row kinds. Each constructor records a view type, either
 * fixed by the binding class and tag parameter or given by the caller, together with the binding.
 * bind switches on that type, casts the stored binding and the list item to the pair the branch
 * expects, and writes the item into the views. A holder built for one type must only be bound to
 * items of the matching class, or the casts throw ClassCastException. The carousel branch keeps
 * its adapter and listener in the RecyclerView across binds, and bindPrivilege fills the privilege
 * halves.
 */
package app.dispatch3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loyalty.BarcodeViewModel;
import app.loyalty.BindableFrameLayout;
import app.state4.ColorValue2;
import app.state4.TextValue2;
import cartdialog.ActionRunner;
import com.bumptech.glide.Glide;
import footnotes.Footnotes;
import app.state4.UiUtils;
import recycler.ListDividerDecoration;

import java.util.ArrayList;

import ru.zenvenix.R;

import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import ui.binding.HeaderBinding;
import ui.binding.BonusTwoSectionBinding;
import ui.binding.CardLabelBinding;
import ui.binding.CardTextBinding;
import ui.binding.SingleTextBinding;
import ui.binding.ReferralFriendStatusBinding;
import ui.binding.StatusRowBinding;
import ui.binding.ItemFootnoteBinding;
import ui.binding.ProductCardHorizontalBinding;
import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView;

public final class BonusItemHolder extends BaseViewHolder {

    /**
     * Used as the right inset of the InsetDrawable in the view type 1 branch, so the bonus icon
     * gets no padding on its right.
     */
    public static final int ZERO = 0;

    /**
     * Declared as Object because its real class depends on viewType. bind casts it to the binding,
     * layout or view that its branch expects.
     */
    @NonNull
    public final Object binding;
    // selects which binding and item kind this holder works with
    public final int viewType;





    /**
     * ItemFootnoteBinding with a byte tag gives view type 5, rendered from a BonusSolidInfoItem.
     * The byte value itself is ignored.
     */
    public BonusItemHolder(@NonNull ItemFootnoteBinding binding, byte b) {
        super(binding.root);
        this.binding = binding;
        this.viewType = 5;
    }


    /**
     * ItemFootnoteBinding with no tag gives view type 4, which renders a BonusExpiredItem into the
     * same footnote layout.
     */
    public BonusItemHolder(@NonNull ItemFootnoteBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.viewType = 4;
    }

    /** The important-product banner (TitleListItem): view type 2. */
    public BonusItemHolder(@NonNull CardTextBinding binding) {
        super(binding.card);
        this.binding = binding;
        this.viewType = 2;
    }

    /** A bullet under the level programme (BulletListItem): view type 7. */
    public BonusItemHolder(@NonNull ItemFootnoteBinding binding, char c) {
        super(binding.root);
        this.binding = binding;
        this.viewType = 7;
    }

    /**
     * EmptyStateBinding gives view type 3, filled from a BonusInfoItem's text and its text and
     * icon colours.
     */
    public BonusItemHolder(@NonNull EmptyStateBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.viewType = 3;
    }





    /**
     * Used when the row view is itself the bound object, as for the RecyclerView of case 8 and the
     * TelvoriaControlView of case 14.
     */
    public BonusItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        super(viewGroup);
        this.viewType = viewType;
        this.binding = viewGroup;
    }

    /**
     * Takes the view type from the caller together with any binding object. No other constructor
     * here sets types 0, 8 and 9 to 14, so they need this one or the ViewGroup one. The object
     * must match what bind casts to: for example, 10 and 12 need a StatusRowBinding and 0 a
     * BindableFrameLayout.
     */
    public BonusItemHolder(FrameLayout layout, Object binding, int viewType) {
        super(layout);
        this.viewType = viewType;
        this.binding = binding;
    }

    /**
     * HeaderBinding gives view type 20. It has no case of its own, so the default branch handles
     * it as an ImageItem.
     */
    public BonusItemHolder(@NonNull HeaderBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.viewType = 20;
    }

    /**
     * The byte tag gives view type 18: a WrapperBonusCardInfoItem drawn by the BonusCardInfoView
     * held as the binding's child.
     */
    public BonusItemHolder(@NonNull ProductCardHorizontalBinding binding, byte b) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.viewType = 18;
    }

    /**
     * The char tag gives view type 19: a WrapperHeaderItem whose model sets up the HeaderView
     * child.
     */
    public BonusItemHolder(@NonNull ProductCardHorizontalBinding binding, char c) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.viewType = 19;
    }

    /**
     * No tag gives view type 1: a ConditionItem whose styled text goes to the label of the
     * CardLabelBinding child.
     */
    public BonusItemHolder(@NonNull ProductCardHorizontalBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.viewType = 1;
    }

    /**
     * No tag gives view type 15: a SubtitleListItem's text and resolved colour on the single
     * TextView.
     */
    public BonusItemHolder(@NonNull SingleTextBinding binding) {
        super(binding.textView);
        this.binding = binding;
        this.viewType = 15;
    }

    /**
     * The byte and char parameters carry no value. They only keep the overloads distinct, so
     * SingleTextBinding can map to view types 15, 16 and 17 (16: TextListItem, 17: HtmlTextListItem).
     */
    public BonusItemHolder(@NonNull SingleTextBinding binding, byte b) {
        super(binding.textView);
        this.binding = binding;
        this.viewType = 16;
    }

    public BonusItemHolder(@NonNull SingleTextBinding binding, char c) {
        super(binding.textView);
        this.binding = binding;
        this.viewType = 17;
    }

    /** The privilege rows (PrivilegeItem): view type 21. */
    public BonusItemHolder(@NonNull BonusTwoSectionBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.viewType = 21;
    }

    /**
     * Each branch calls super.bind first, then casts and fills the views for its type. Branches
     * rewrite the views they touch on every call, so a recycled holder picks up the new item's
     * data for those views.
     */
    @Override
    public final void bind(@NonNull ListItem listItem) {
        switch (viewType) {
            // Barcode row: the number text and the bitmap both come from the item's
            // BarcodeViewModel, read through the BindableFrameLayout's ItemCardBinding.
            case 0: {
                super.bind(listItem);
                ImageListItem imageListItem = (ImageListItem) listItem;
                BindableFrameLayout bindableFrameLayout = (BindableFrameLayout) binding;
                BarcodeViewModel barcodeViewModel = imageListItem.model;
                ItemCardBinding itemCardBinding = bindableFrameLayout.binding;
                ((AppCompatTextView) itemCardBinding.second).setText(barcodeViewModel.number);
                AppCompatTextView textView = (AppCompatTextView) itemCardBinding.second;
                String number = barcodeViewModel.number;
                // The number row is gone when the number is null or empty, visible otherwise;
                // the bitmap is set either way.
                textView.setVisibility((number == null || number.length() == 0) ? View.GONE : View.VISIBLE);
                ((ImageView) itemCardBinding.first).setImageBitmap(barcodeViewModel.bitmap);
                break;
            }
            // Condition row: optionally appends a bonus icon after the title, then applies one
            // text appearance to the whole result.
            case 1: {
                super.bind(listItem);
                ConditionItem conditionItem = (ConditionItem) listItem;
                ProductCardHorizontalBinding productCardHorizontalBinding = (ProductCardHorizontalBinding) binding;
                Context context = ((FrameLayout) productCardHorizontalBinding.root).getContext();
                Spanned spanned = conditionItem.title;
                // A trailing space is added so the icon has a character to draw over.
                // TextUtils.concat keeps the title's own spans because its input is Spanned.
                if (conditionItem.hasBonusIcon) {
                    int iconId = R.drawable.ic_bonus;
                    int iconTintId = R.color.grey_1200;
                    SpannableString string = new SpannableString(TextUtils.concat(spanned, " "));
                    // Dips are turned into pixels by density and truncated. At density 2.0 the
                    // icon is 32 px, the left gap 8 px and the bottom gap 4 px, so the bounds
                    // become 40 by 36 px.
                    float density = context.getResources().getDisplayMetrics().density;
                    int iconSize = (int) (16.0f * density);
                    int iconGap = (int) (4.0f * density);
                    int iconVerticalGap = (int) (2.0f * density);
                    Drawable drawable = ContextCompat.getDrawable(context, iconId);
                    // If the drawable cannot be loaded, no icon span is set, but the appended
                    // space stays in the text.
                    if (drawable != null) {
                        // mutate() gives this drawable its own state, so the tint set next does
                        // not reach other users of the same resource.
                        Drawable mutatedDrawable = drawable.mutate();
                        if (mutatedDrawable != null) {
                            mutatedDrawable.setTint(ContextCompat.getColor(context, iconTintId));
                            // The inset puts iconGap of space before the icon and iconVerticalGap
                            // below it. The bounds include both gaps, so they take up room in the
                            // line.
                            Drawable insetDrawable = new InsetDrawable(mutatedDrawable, iconGap, 0, ZERO, iconVerticalGap);
                            insetDrawable.setBounds(0, 0, iconGap + iconSize, iconVerticalGap + iconSize);
                            // Only the last character, the added space, is covered.
                            string.setSpan(new ImageSpan(insetDrawable, ImageSpan.ALIGN_BOTTOM), string.length() - 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    spanned = string;
                }
                // The appearance span covers the whole text, icon space included, and is applied
                // whether or not an icon was added.
                int textStyleId = R.style.TextAppearance_Bonus_Privilege_Cards;
                SpannableString string = new SpannableString(spanned);
                string.setSpan(new TextAppearanceSpan(context, textStyleId), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Spanned spannable = string;
                CardLabelBinding cardLabelBinding = (CardLabelBinding) productCardHorizontalBinding.child;
                cardLabelBinding.label.setText(spannable);
                break;
            }

            // Banner row: title text, a delayed click listener on the subtitle view that runs an
            // ActionRunner built from the item, and an icon loaded by Glide from the item's URL.
            case 2: {
                super.bind(listItem);
                TitleListItem titleListItem = (TitleListItem) listItem;
                CardTextBinding cardTextBinding = (CardTextBinding) binding;
                cardTextBinding.title.setText(titleListItem.title);
                // The item is wrapped with selector value 7. The other click branches below pass 8
                // and 9.
                kotlin.jvm.functions.Function0 actionRunner = new ActionRunner(titleListItem, 7);
                UiUtils.setClickListenerWithDelay(cardTextBinding.subtitle, 300L, actionRunner);
                AppCompatImageView iconView = cardTextBinding.icon;
                // Glide.with(view) ties the request to that view, and into() replaces any earlier
                // load on the same recycled image view.
                Glide.with(iconView).load(titleListItem.imageUrl).into(iconView);
                break;
            }

            // Info row: title and subtitle both take the same resolved text colour, and the icon
            // is tinted with the separate icon colour. All colours are resolved against the root's
            // Context.
            case 3: {
                super.bind(listItem);
                BonusInfoItem bonusInfoItem = (BonusInfoItem) listItem;
                EmptyStateBinding emptyStateBinding = (EmptyStateBinding) binding;
                AppCompatTextView textView = (AppCompatTextView) emptyStateBinding.title;
                textView.setText(bonusInfoItem.value);
                TextView titleView = (AppCompatTextView) emptyStateBinding.title;
                ColorValue2 textTint = bonusInfoItem.textTint;
                Context context = ((ConstraintLayout) emptyStateBinding.root).getContext();
                titleView.setTextColor(ColorStateList.valueOf(textTint.resolve(context)));
                TextView subtitleView = (AppCompatTextView) emptyStateBinding.subtitle;
                subtitleView.setTextColor(ColorStateList.valueOf(textTint.resolve(context)));
                ImageView iconView = (AppCompatImageView) emptyStateBinding.icon;
                ColorValue2 iconTint = bonusInfoItem.iconTint;
                iconView.setImageTintList(ColorStateList.valueOf(iconTint.resolve(context)));
                break;
            }
            // Expired row: the plain string goes to the main text and the resolved FormattedText
            // to tvIndex.
            case 4: {
                super.bind(listItem);
                BonusExpiredItem bonusExpiredItem = (BonusExpiredItem) listItem;
                ItemFootnoteBinding itemFootnoteBinding = (ItemFootnoteBinding) binding;
                itemFootnoteBinding.textView.setText(bonusExpiredItem.value);
                TextView textView = itemFootnoteBinding.tvIndex;
                TextValue2 expiredText = bonusExpiredItem.expiredText;
                Context context = itemFootnoteBinding.root.getContext();
                textView.setText(expiredText.resolve(context));
                break;
            }
            // Same steps as type 4, plus the row root gets a background tint from the item's
            // resolved colour.
            case 5: {
                super.bind(listItem);
                BonusSolidInfoItem bonusSolidInfoItem = (BonusSolidInfoItem) listItem;
                ItemFootnoteBinding itemFootnoteBinding = (ItemFootnoteBinding) binding;
                itemFootnoteBinding.textView.setText(bonusSolidInfoItem.value);
                TextView textView = itemFootnoteBinding.tvIndex;
                TextValue2 expiredText = bonusSolidInfoItem.expiredText;
                View rootView = itemFootnoteBinding.root;
                Context context = rootView.getContext();
                textView.setText(expiredText.resolve(context));
                ColorValue2 backgroundTintColor = bonusSolidInfoItem.backgroundTintColor;
                rootView.setBackgroundTintList(ColorStateList.valueOf(backgroundTintColor.resolve(context)));
                break;
            }
            case 7: {
                super.bind(listItem);
                // Binding of this row is left entirely to bindMaskedItem.
                Footnotes.bindMaskedItem((ItemFootnoteBinding) binding, (BulletListItem) listItem);
                break;
            }
            // Promo carousel: the bound object is the RecyclerView itself, built through the
            // ViewGroup constructor.
            case 8: {
                super.bind(listItem);
                RecyclerView recyclerView = (RecyclerView) binding;
                // Adapter, layout manager, divider and listener are set up on the first bind.
                // Later binds to the same RecyclerView (a recycled holder or a changed item) swap in
                // this item's cards, position and listener.
                if (recyclerView.getAdapter() == null) {
                    PromoCardsListItem promoCardsListItem = (PromoCardsListItem) listItem;
                    ArrayList list = promoCardsListItem.list;
                    ItemAdapter adapter = new ItemAdapter(list);
                    recyclerView.setAdapter(adapter);
                    // Items run horizontally and are not reversed.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // Turning off padding clipping lets cards scroll through the padding area
                    // instead of being cut off at its edge.
                    recyclerView.setClipToPadding(false);
                    new ListDividerDecoration(1).attachTo(recyclerView);
                    // This is called before any layout, so the first layout pass starts at
                    // preselectedIndex.
                    layoutManager.scrollToPosition(promoCardsListItem.preselectedIndex);
                    // The listener receives the layout manager and the item being bound, so it
                    // stays tied to this item until it is replaced.
                    com.google.android.material.datepicker.CarouselScrollListener callback = new com.google.android.material.datepicker.CarouselScrollListener(1, layoutManager, listItem);
                    recyclerView.addOnScrollListener(callback);
                    break;
                }
                PromoCardsListItem promoCardsListItem = (PromoCardsListItem) listItem;
                // swapAdapter with false keeps the current child views for the new adapter to
                // reuse rather than recycling them all first. The divider added on the first bind
                // stays attached.
                recyclerView.swapAdapter(new ItemAdapter(promoCardsListItem.list), false);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPosition(promoCardsListItem.preselectedIndex);
                // All scroll listeners are removed first, so the one tied to the previous item
                // stops firing and listeners do not pile up over repeated binds. This also drops
                // any listener added elsewhere.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new com.google.android.material.datepicker.CarouselScrollListener(1, layoutManager, listItem));
                break;
            }
            // Subtitle row: plain text and a colour resolved against the TextView's Context.
            case 15: {
                super.bind(listItem);
                SubtitleListItem subtitleListItem = (SubtitleListItem) listItem;
                SingleTextBinding singleTextBinding = (SingleTextBinding) binding;
                singleTextBinding.textView.setText(subtitleListItem.text);
                TextView textView = singleTextBinding.textView;
                ColorValue2 textColor = subtitleListItem.textColor;
                Context context = textView.getContext();
                textView.setTextColor(UiUtils.colorStateListOf(textColor.resolve(context)));
                break;
            }

            // Referral info row: the step, title and description providers each go to their own
            // TextView through UiUtils.setTextFromProvider.
            case 9: {
                super.bind(listItem);
                ReferralBringFriendInfoItem referralBringFriendInfoItem = (ReferralBringFriendInfoItem) listItem;
                ReferralFriendStatusBinding statusBinding = (ReferralFriendStatusBinding) binding;
                TextValue2 textProviderTitle = referralBringFriendInfoItem.title;
                TextValue2 textProviderStep = referralBringFriendInfoItem.step;
                TextValue2 textProviderDescription = referralBringFriendInfoItem.description;
                TextView stepView = statusBinding.statusText;
                UiUtils.setTextFromProvider(stepView, textProviderStep);
                TextView titleView = statusBinding.titleText;
                UiUtils.setTextFromProvider(titleView, textProviderTitle);
                TextView descriptionView = statusBinding.labelText;
                UiUtils.setTextFromProvider(descriptionView, textProviderDescription);
                break;
            }

            // Participants row: the title goes to secondText and the promo code to firstText. Only
            // firstText gets the delayed click action, with selector 8.
            case 10: {
                super.bind(listItem);
                ReferralBringFriendParticipantsItem referralBringFriendParticipantsItem = (ReferralBringFriendParticipantsItem) listItem;
                StatusRowBinding statusRowBinding = (StatusRowBinding) binding;
                TextValue2 titleProvider = referralBringFriendParticipantsItem.title;
                TextValue2 promoCodeProvider = referralBringFriendParticipantsItem.promocode;
                TextView secondTextView = statusRowBinding.secondText;
                UiUtils.setTextFromProvider(secondTextView, titleProvider);
                TextView firstTextView = statusRowBinding.firstText;
                UiUtils.setTextFromProvider(firstTextView, promoCodeProvider);
                TextView clickableView = firstTextView;
                kotlin.jvm.functions.Function0 callback = new ActionRunner(referralBringFriendParticipantsItem, 8);
                UiUtils.setClickListenerWithDelay(clickableView, 300L, callback);
                break;
            }

            // Inactive participants row: the card's child is cast straight to a TextView for the
            // title.
            case 11: {
                super.bind(listItem);
                ReferralParticipantsInactiveItem referralParticipantsInactiveItem = (ReferralParticipantsInactiveItem) listItem;
                ProductCardHorizontalBinding cardBinding = (ProductCardHorizontalBinding) binding;
                TextValue2 titleProvider = referralParticipantsInactiveItem.title;
                TextView titleView = (TextView) cardBinding.child;
                UiUtils.setTextFromProvider(titleView, titleProvider);
                break;
            }

            // Two-line row: laid out as type 10, but with plain title and subtitle values and
            // ActionRunner selector 9.
            case 12: {
                super.bind(listItem);
                TwoLineListItem twoLineListItem = (TwoLineListItem) listItem;
                StatusRowBinding statusRowBinding = (StatusRowBinding) binding;
                statusRowBinding.secondText.setText(twoLineListItem.title);
                TextView firstTextView = statusRowBinding.firstText;
                firstTextView.setText(twoLineListItem.subtitle);
                TextView clickableView = firstTextView;
                kotlin.jvm.functions.Function0 callback = new ActionRunner(twoLineListItem, 9);
                UiUtils.setClickListenerWithDelay(clickableView, 300L, callback);
                break;
            }

            // Status row: the style supplies colour resource ids for the title text and for the
            // label's background tint. Each is resolved with ContextCompat against its own view's
            // Context.
            case 13: {
                super.bind(listItem);
                StatusListItem statusListItem = (StatusListItem) listItem;
                ReferralFriendStatusBinding statusBinding = (ReferralFriendStatusBinding) binding;
                TextValue2 titleProvider = statusListItem.title;
                ReferralStatusStyle style = statusListItem.style;
                TextValue2 statusProvider = statusListItem.value;
                TextValue2 labelProvider = statusListItem.label;
                TextView titleTextView = statusBinding.titleText;
                TextView labelTextView = statusBinding.labelText;
                UiUtils.setTextFromProvider(titleTextView, titleProvider);
                int textColorId = style.textColorRes;
                int titleTextColor = ContextCompat.getColor(titleTextView.getContext(), textColorId);
                titleTextView.setTextColor(titleTextColor);
                TextView statusTextView = statusBinding.statusText;
                UiUtils.setTextFromProvider(statusTextView, statusProvider);
                // The status text is GONE when the item has no value provider and VISIBLE otherwise.
                int visibility = (statusProvider == null) ? View.GONE : View.VISIBLE;
                statusTextView.setVisibility(visibility);
                int backgroundColorId = style.backgroundColorRes;
                int labelBackgroundColor = ContextCompat.getColor(labelTextView.getContext(), backgroundColorId);
                ColorStateList labelBackground = UiUtils.colorStateListOf(labelBackgroundColor);
                labelTextView.setBackgroundTintList(labelBackground);
                UiUtils.setTextFromProvider(labelTextView, labelProvider);
                break;
            }

            // Control row: the bound object is the TelvoriaControlView, which binds the item's
            // model itself.
            case 14: {
                super.bind(listItem);
                TelvoriaControlItem telvoriaControlItem = (TelvoriaControlItem) listItem;
                TelvoriaControlView telvoriaControlView = (TelvoriaControlView) binding;
                telvoriaControlView.bind(telvoriaControlItem.model);
                break;
            }

            // Text row: the same steps as type 15, taken from a TextListItem.
            case 16: {
                super.bind(listItem);
                TextListItem textListItem = (TextListItem) listItem;
                SingleTextBinding singleTextBinding = (SingleTextBinding) binding;
                singleTextBinding.textView.setText(textListItem.text);
                TextView textView = singleTextBinding.textView;
                ColorValue2 textColor = textListItem.textColor;
                Context context = textView.getContext();
                textView.setTextColor(UiUtils.colorStateListOf(textColor.resolve(context)));
                break;
            }

            // HTML text row: the colour is set after the provider text, as in types 15 and 16.
            case 17: {
                super.bind(listItem);
                HtmlTextListItem htmlTextListItem = (HtmlTextListItem) listItem;
                SingleTextBinding singleTextBinding = (SingleTextBinding) binding;
                // Unlike 15 and 16, this text comes from a TextValue2 rather than a plain value.
                UiUtils.setTextFromProvider(singleTextBinding.textView, htmlTextListItem.text);
                TextView textView = singleTextBinding.textView;
                ColorValue2 textColor = htmlTextListItem.textColor;
                Context context = textView.getContext();
                textView.setTextColor(UiUtils.colorStateListOf(textColor.resolve(context)));
                break;
            }

            // Bonus card row: the card view binds the value, and the item's listener replaces any
            // earlier one on its button.
            case 18: {
                super.bind(listItem);
                WrapperBonusCardInfoItem wrapperBonusCardInfoItem = (WrapperBonusCardInfoItem) listItem;
                ProductCardHorizontalBinding cardBinding = (ProductCardHorizontalBinding) binding;
                BonusCardInfoView bonusCardInfoView = (BonusCardInfoView) cardBinding.child;
                bonusCardInfoView.bind(wrapperBonusCardInfoItem.value);
                bonusCardInfoView.setOnButtonClickListener(wrapperBonusCardInfoItem.onClickListener);
                break;
            }
            // Header row: the binding's child is a HeaderView, set up from the item's model.
            case 19: {
                super.bind(listItem);
                WrapperHeaderItem wrapperHeaderItem = (WrapperHeaderItem) listItem;
                HeaderView headerView = (HeaderView) ((ProductCardHorizontalBinding) binding).child;
                headerView.setup(wrapperHeaderItem.model);
                break;
            }
            // Privilege row: the title and description colours are resolved once and shared by
            // both halves. The left half is always bound, and the right half only when second is
            // present.
            case 21: {
                super.bind(listItem);
                PrivilegeItem privilegeItem = (PrivilegeItem) listItem;
                BonusTwoSectionBinding sectionBinding = (BonusTwoSectionBinding) binding;
                Context context = sectionBinding.root.getContext();
                int titleColor = privilegeItem.titleColor.resolve(context);
                int descriptionColor = privilegeItem.descriptionColor.resolve(context);
                bindPrivilege(privilegeItem.first, sectionBinding.leftIcon, sectionBinding.leftTitle, sectionBinding.leftSubtitle, titleColor, descriptionColor);
                // The left section uses the item's own drawable instance.
                sectionBinding.leftContainer.setBackground(privilegeItem.sectionBackground);
                PrivilegeInfo second = privilegeItem.second;
                // A last odd row keeps the right half's room but shows nothing there.
                sectionBinding.rightContainer.setVisibility(second == null ? View.INVISIBLE : View.VISIBLE);
                if (second != null) {
                    // newDrawable() on the constant state builds a separate instance, and mutate()
                    // unshares its state, so changes to the right background do not reach the left
                    // one.
                    bindPrivilege(second, sectionBinding.rightIcon, sectionBinding.rightTitle, sectionBinding.rightSubtitle, titleColor, descriptionColor);
                    // Each section gets its own copy of the row's section background.
                    sectionBinding.rightContainer.setBackground(privilegeItem.sectionBackground.getConstantState().newDrawable().mutate());
                }
                break;
            }
            // Any view type without its own case lands here, including 20 from the HeaderBinding
            // constructor. The item must be an ImageItem and the binding a HeaderBinding.
            default: {
                super.bind(listItem);
                ImageItem imageItem = (ImageItem) listItem;
                HeaderBinding headerBinding = (HeaderBinding) binding;
                AppCompatImageView imageView = (AppCompatImageView) headerBinding.second;
                UiUtils.INSTANCE.bindImage(imageView, imageItem.image);
                ((AppCompatImageView) headerBinding.second).setAdjustViewBounds(true);
                // adjustViewBounds lets the image view follow the image's aspect ratio, and the
                // CardView rounds its corners by the item's radius.
                CardView headerView = (CardView) headerBinding.first;
                headerView.setRadius(imageItem.cornerRadius);
                break;
            }
        }
    }

    /** One section of a privilege row: its icon (hidden when the asset is unknown), title and description. */
    private static void bindPrivilege(PrivilegeInfo info, ImageView icon, TextView title, TextView description, int titleColor, int descriptionColor) {
        // The null check comes before the Integer is unboxed for setImageResource, so a missing
        // icon only hides the view.
        Integer iconRes = info.getIcon();
        icon.setVisibility(iconRes == null ? View.GONE : View.VISIBLE);
        if (iconRes != null) {
            icon.setImageResource(iconRes);
        }
        // Text and colours are set on every call, so a recycled section keeps no colour from an
        // earlier row.
        title.setText(info.getTitle());
        title.setTextColor(titleColor);
        description.setText(info.getDescription());
        description.setTextColor(descriptionColor);
    }
}
