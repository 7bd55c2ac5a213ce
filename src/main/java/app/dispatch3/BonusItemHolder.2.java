// The rest of BonusItemHolder (kept out): its constructors and bind cases for view types 0, 2, 6, 7
// and 10-14, 16-18, whose items and bindings are written nowhere or out (ImageListItem, TitleListItem,
// ReferralStatusItem, StatusTextInfo, BulletListItem, TwoLineListItem, StatusListItem,
// TextListItem, HtmlTextListItem, ReferralStatusBinding,
// cartdialog.ActionRunner, AppUtils.bindMaskedItem, BonusCardInfoView …). Merge back into
// BonusItemHolder.java as they come in (TextProvider = app.state4.TextValue2).
package app.dispatch3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.loyalty.BarcodeViewModel;
import app.loyalty.BindableFrameLayout;
import app.state4.ColorValue2;
import app.state4.TextProvider;
import app.state4.UiUtils;
import app.utils.AppUtils;
import cartdialog.ActionRunner;
import com.bumptech.glide.Glide;
import compat.ColorCompat;
import recycler.ListDividerDecoration;
import java.util.ArrayList;
import ru.zenvenix.R;
import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView;
import ui.binding.CardLabelBinding;
import ui.binding.CardTextBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.HeaderBinding;
import ui.binding.ItemCardBinding;
import ui.binding.ItemFootnoteBinding;
import ui.binding.ProductCardHorizontalBinding;
import ui.binding.ReferralFriendStatusBinding;
import ui.binding.ReferralStatusBinding;
import ui.binding.SingleTextBinding;
import ui.binding.StatusRowBinding;

final class BonusItemHolder {
    /**
     * The byte and char parameters carry no value. They only keep the overloads distinct, so
     * SingleTextBinding can map to view types 15, 16 and 17.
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

    public BonusItemHolder(@NonNull CardTextBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.viewType = 2;
    }

    public BonusItemHolder(@NonNull ReferralStatusBinding binding) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
        this.viewType = 6;
    }

    public BonusItemHolder(@NonNull ProductCardHorizontalBinding binding, byte b) {
        super((FrameLayout) binding.root);
        this.binding = binding;
        this.viewType = 18;
    }

    public BonusItemHolder(@NonNull ItemFootnoteBinding binding, char c) {
        super(binding.root);
        this.binding = binding;
        this.viewType = 7;
    }

    // bind cases:

            case 0: {
                super.bind(listItem);
                ImageListItem imageListItem = (ImageListItem) listItem;
                BindableFrameLayout bindableFrameLayout = (BindableFrameLayout) binding;
                BarcodeViewModel barcodeViewModel = imageListItem.model;
                ItemCardBinding itemCardBinding = bindableFrameLayout.binding;
                ((AppCompatTextView) itemCardBinding.second).setText(barcodeViewModel.number);
                AppCompatTextView textView = (AppCompatTextView) itemCardBinding.second;
                String number = barcodeViewModel.number;
                // The number row is GONE (8) when the number is null or empty, VISIBLE (0)
                // otherwise; the bitmap is set either way.
                textView.setVisibility((number == null || number.length() == 0) ? 8 : 0);
                ((ImageView) itemCardBinding.first).setImageBitmap(barcodeViewModel.bitmap);
                break;
            }

            case 2: {
                super.bind(listItem);
                TitleListItem titleListItem = (TitleListItem) listItem;
                CardTextBinding cardTextBinding = (CardTextBinding) binding;
                cardTextBinding.title.setText(titleListItem.title);
                ListItem onSubtitleClickListener = titleListItem;
                ActionRunner actionRunner = new ActionRunner(onSubtitleClickListener, 7);
                // Subtitle clicks pass the whole item to ActionRunner, registered through
                // setClickListenerWithDelay with 300 ms.
                UiUtils.setClickListenerWithDelay(cardTextBinding.subtitle, 300L, actionRunner);
                AppCompatImageView iconView = cardTextBinding.icon;
                // Loads imageUrl into the icon through Glide.
                Glide.with(iconView).k(titleListItem.imageUrl).z(iconView);
                break;
            }

            case 6: {
                super.bind(listItem);
                ReferralStatusItem referralStatusItem = (ReferralStatusItem) listItem;
                StatusTextInfo statusTextInfoSecondary = referralStatusItem.secondary;
                ColorValue2 primaryTextTint = referralStatusItem.primaryTint;
                ColorValue2 secondaryTextTint = referralStatusItem.secondaryTint;
                ReferralStatusBinding statusBinding = (ReferralStatusBinding) binding;
                LinearLayoutCompat rootView = (LinearLayoutCompat) statusBinding.root;
                TextView textView = (AppCompatTextView) statusBinding.secondaryText;
                ImageView imageView = (AppCompatImageView) statusBinding.secondaryIcon;
                TextView textView1 = (AppCompatTextView) statusBinding.secondaryTitle;
                View view = (ConstraintLayout) statusBinding.secondaryContainer;
                TextView textView2 = (AppCompatTextView) statusBinding.primaryText;
                ImageView imageView1 = (AppCompatImageView) statusBinding.primaryIcon;
                Context context = rootView.getContext();
                // The primary color goes to titles and icons, the secondary color to body texts,
                // in both the primary and secondary blocks.
                int primaryColor = primaryTextTint.resolve(context);
                Context context2 = ((LinearLayoutCompat) statusBinding.root).getContext();
                int secondaryColor = secondaryTextTint.resolve(context2);
                View containerView = (ConstraintLayout) statusBinding.container;
                Drawable background = referralStatusItem.background;
                // The same background drawable instance is set on both containers.
                containerView.setBackground(background);
                TextView primaryTitleView = (AppCompatTextView) statusBinding.primaryTitle;
                StatusTextInfo primaryStatusInfo = referralStatusItem.primary;
                primaryTitleView.setText(primaryStatusInfo.title);
                primaryTitleView.setTextColor(primaryColor);
                Number primaryIconRes = primaryStatusInfo.iconRes;
                // The icon is set only when iconRes is not null; otherwise the view keeps whatever
                // image and tint it already had.
                if (primaryIconRes != null) {
                    imageView1.setImageResource(primaryIconRes.intValue());
                    imageView1.setImageTintList(ColorStateList.valueOf(primaryColor));
                }
                textView2.setText(primaryStatusInfo.text);
                textView2.setTextColor(secondaryColor);
                // 4 is INVISIBLE, so an absent secondary block still keeps its space in the
                // layout; 0 shows it.
                int visibility = (statusTextInfoSecondary == null) ? 4 : 0;
                view.setVisibility(visibility);
                if (statusTextInfoSecondary != null) {
                    StatusTextInfo secondaryStatusInfo = statusTextInfoSecondary;
                    View containerView2 = view;
                    containerView2.setBackground(background);
                    textView1.setText(secondaryStatusInfo.title);
                    textView1.setTextColor(primaryColor);
                    Number secondaryIconRes = secondaryStatusInfo.iconRes;
                    if (secondaryIconRes != null) {
                        imageView.setImageResource(secondaryIconRes.intValue());
                        imageView.setImageTintList(ColorStateList.valueOf(primaryColor));
                    }
                    textView.setText(secondaryStatusInfo.text);
                    textView.setTextColor(secondaryColor);
                    break;
                }
                break;
            }

            case 7: {
                super.bind(listItem);
                // Binding of this row is left entirely to AppUtils.bindMaskedItem.
                AppUtils.bindMaskedItem((ItemFootnoteBinding) binding, (BulletListItem) listItem);
                break;
            }

            case 10: {
                super.bind(listItem);
                ReferralBringFriendParticipantsItem referralBringFriendParticipantsItem = (ReferralBringFriendParticipantsItem) listItem;
                StatusRowBinding statusRowBinding = (StatusRowBinding) binding;
                TextProvider titleProvider = referralBringFriendParticipantsItem.title;
                TextProvider promoCodeProvider = referralBringFriendParticipantsItem.promocode;
                TextView secondTextView = statusRowBinding.secondText;
                // secondText shows the title and firstText the promo code; only firstText reacts
                // to clicks.
                UiUtils.setTextFromProvider(secondTextView, titleProvider);
                TextView firstTextView = statusRowBinding.firstText;
                UiUtils.setTextFromProvider(firstTextView, promoCodeProvider);
                TextView clickableView = firstTextView;
                ActionRunner callback = new ActionRunner(referralBringFriendParticipantsItem, 8);
                UiUtils.setClickListenerWithDelay(clickableView, 300L, callback);
                break;
            }

            case 11: {
                super.bind(listItem);
                ReferralParticipantsInactiveItem referralParticipantsInactiveItem = (ReferralParticipantsInactiveItem) listItem;
                ProductCardHorizontalBinding cardBinding = (ProductCardHorizontalBinding) binding;
                TextProvider titleProvider = referralParticipantsInactiveItem.title;
                // Here the card's child is itself the TextView, not a nested binding.
                TextView titleView = (TextView) cardBinding.child;
                UiUtils.setTextFromProvider(titleView, titleProvider);
                break;
            }

            case 12: {
                super.bind(listItem);
                TwoLineListItem twoLineListItem = (TwoLineListItem) listItem;
                StatusRowBinding statusRowBinding = (StatusRowBinding) binding;
                statusRowBinding.secondText.setText(twoLineListItem.title);
                TextView firstTextView = statusRowBinding.firstText;
                firstTextView.setText(twoLineListItem.subtitle);
                TextView clickableView = firstTextView;
                ActionRunner callback = new ActionRunner(twoLineListItem, 9);
                // firstText is the click target, registered with a 300 ms delay, and it hands the
                // whole item to ActionRunner.
                UiUtils.setClickListenerWithDelay(clickableView, 300L, callback);
                break;
            }

            case 13: {
                super.bind(listItem);
                StatusListItem statusListItem = (StatusListItem) listItem;
                ReferralFriendStatusBinding statusBinding = (ReferralFriendStatusBinding) binding;
                TextProvider titleProvider = statusListItem.title;
                ReferralStatusStyle style = statusListItem.style;
                TextProvider statusProvider = statusListItem.value;
                TextProvider labelProvider = statusListItem.label;
                TextView statusTextView = statusBinding.titleText;
                TextView labelTextView = statusBinding.labelText;
                // The title color comes from the style's textColorRes, resolved against the view's
                // context.
                UiUtils.setTextFromProvider(statusTextView, titleProvider);
                TextView statusView = statusBinding.titleText;
                int textColorId = style.textColorRes;
                int statusTextColor = ColorCompat.getColor(statusView.getContext(), textColorId);
                statusView.setTextColor(statusTextColor);
                TextProvider textProvider = statusProvider;
                TextView statusTextView1 = statusBinding.statusText;
                UiUtils.setTextFromProvider(statusTextView1, textProvider);
                TextView statusView1 = statusTextView1;
                TextProvider textProvider1 = statusProvider;
                // The status text is GONE (8) when the item has no value provider and VISIBLE (0)
                // otherwise.
                int visibility = (textProvider1 == null) ? 8 : 0;
                statusView1.setVisibility(visibility);
                TextView statusView2 = labelTextView;
                int backgroundColorId = style.backgroundColorRes;
                int labelBackgroundColor = ColorCompat.getColor(statusView2.getContext(), backgroundColorId);
                ColorStateList labelBackground = UiUtils.colorStateListOf(labelBackgroundColor);
                // The label background is tinted from the style's backgroundColorRes before its
                // text is set.
                statusView2.setBackgroundTintList(labelBackground);
                UiUtils.setTextFromProvider(labelTextView, labelProvider);
                break;
            }

            case 14: {
                super.bind(listItem);
                TelvoriaControlItem telvoriaControlItem = (TelvoriaControlItem) listItem;
                TelvoriaControlView telvoriaControlView = (TelvoriaControlView) binding;
                telvoriaControlView.bind(telvoriaControlItem.model);
                break;
            }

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

            case 17: {
                super.bind(listItem);
                HtmlTextListItem htmlTextListItem = (HtmlTextListItem) listItem;
                SingleTextBinding singleTextBinding = (SingleTextBinding) binding;
                // Unlike 15 and 16, this text comes from a TextProvider rather than a plain value.
                UiUtils.setTextFromProvider(singleTextBinding.textView, htmlTextListItem.text);
                TextView textView = singleTextBinding.textView;
                ColorValue2 textColor = htmlTextListItem.textColor;
                Context context = textView.getContext();
                textView.setTextColor(UiUtils.colorStateListOf(textColor.resolve(context)));
                break;
            }

            case 18: {
                super.bind(listItem);
                WrapperBonusCardInfoItem wrapperBonusCardInfoItem = (WrapperBonusCardInfoItem) listItem;
                ProductCardHorizontalBinding cardBinding = (ProductCardHorizontalBinding) binding;
                BonusCardInfoView bonusCardInfoView = (BonusCardInfoView) cardBinding.child;
                bonusCardInfoView.bind(wrapperBonusCardInfoItem.value);
                BonusCardInfoView bonusCardInfoView1 = (BonusCardInfoView) cardBinding.child;
                // The button listener is replaced on every bind, so the view carries the current
                // item's listener.
                bonusCardInfoView1.setOnButtonClickListener(wrapperBonusCardInfoItem.onClickListener);
                break;
            }


}
