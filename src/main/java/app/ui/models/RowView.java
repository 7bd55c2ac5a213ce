/*
 * Row view whose constructor inflates view_row and gathers its child views into an
 * AdvertisementBinding, failing at once if any child is missing. setup(MenuItemModel) then fills
 * the title and optional subtitle. By the item's type, it chooses which trailing views (text,
 * arrow, button, switch, card image) are visible through the updateVisibility bitmask. Taps on the
 * button, the switch and the whole row go through UiUtils.setClickListenerWithDelay with 300 ms.
 */
package app.ui.models;

import app.dispatch.SwitchDispatcher2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import views.ViewFinder;

import androidx.appcompat.content.res.AppCompatResources;

import app.state4.TextValue2;

import app.state4.UiUtils;

import ru.zenvenix.R;

import ui.binding.AdvertisementBinding;

import feedback.ui.ComponentAdapter;

import app.catalog.subcategory.Action;

import kotlin.jvm.functions.Function0;

import menu.MenuItemType;

import logging.Logger;

public final class RowView extends FrameLayout {

    public final AdvertisementBinding binding;

    public RowView(Context context) {
        super(context, null, 0, 0);
        LayoutInflater.from(context).inflate(R.layout.view_row, this);
        // i always holds the id looked up last, so the error below names the first required child
        // that was not found.
        int i = R.id.button;
        AppCompatTextView button = (AppCompatTextView) ViewFinder.findChildViewById(this, i);
        if (button != null) {
            i = R.id.divider;
            View divider = ViewFinder.findChildViewById(this, i);
            if (divider != null) {
                i = R.id.icon;
                AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildViewById(this, i);
                if (icon != null) {
                    i = R.id.iv_arrow_right;
                    AppCompatImageView ivArrowRight = (AppCompatImageView) ViewFinder.findChildViewById(this, i);
                    if (ivArrowRight != null) {
                        i = R.id.payment_card_iv;
                        AppCompatImageView paymentCardIv = (AppCompatImageView) ViewFinder.findChildViewById(this, i);
                        if (paymentCardIv != null) {
                            i = R.id.subtitle;
                            AppCompatTextView subtitle = (AppCompatTextView) ViewFinder.findChildViewById(this, i);
                            if (subtitle != null) {
                                i = R.id.switcher;
                                SwitchCompat switcher = (SwitchCompat) ViewFinder.findChildViewById(this, i);
                                if (switcher != null) {
                                    i = R.id.text_view;
                                    AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(this, i);
                                    if (textView != null) {
                                        i = R.id.title;
                                        AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(this, i);
                                        if (title != null) {
                                            this.binding = new AdvertisementBinding(this, button, divider, icon, ivArrowRight, paymentCardIv, subtitle, switcher, textView, title);
                                            // 16 dp horizontal padding on both sides, none
                                            // vertically.
                                            setPadding(UiUtils.dpToPx(16), 0, UiUtils.dpToPx(16), 0);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        // Ends the constructor abruptly even if the helper returns normally, so no RowView exists
        // with binding unset.
        throw null;

    }

    /**
     * Each set bit in mask hides one view and a clear bit shows it: 1 hides period (text), 2
     * toggle (switch), 4 title (button) and 16 image (card). Bit 8 forces contentLayout (arrow)
     * hidden; otherwise arrowVisible decides.
     */
    public static void updateVisibility(RowView rowView, AdvertisementBinding binding, boolean arrowVisible, int mask) {
        boolean textViewVisible = (mask & 1) == 0;
        boolean switcherVisible = (mask & 2) == 0;
        boolean buttonVisible = (mask & 4) == 0;
        // Bit 8 overrides the caller's arrowVisible, so a true argument still gives a hidden
        // arrow.
        if ((mask & 8) != 0) {
            arrowVisible = false;
        }
        boolean paymentCardVisible = (mask & 16) == 0;
        ((AppCompatTextView) binding.period).setVisibility(textViewVisible ? View.VISIBLE : View.GONE);
        ((SwitchCompat) binding.toggle).setVisibility(switcherVisible ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) binding.contentLayout).setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
        ((AppCompatTextView) binding.title).setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) binding.image).setVisibility(paymentCardVisible ? View.VISIBLE : View.GONE);


    }
    /**
     * 初始化 RowView 内容
     */
    public final void setup(MenuItemModel item) {
        // Calling getClass on item makes a null item fail here with NullPointerException before
        // any view changes.
        item.getClass();
        Function0<kotlin.Unit> onClick = item.onClick;
        SubtitleModel subtitle = item.subtitle;
        MenuItemType type = item.type;
        boolean isEnabled = item.isEnabled;
        // Disabling the row also disables the button or switch below, since both copy isEnabled.
        setEnabled(isEnabled);
        AdvertisementBinding binding = this.binding;
        TextView titleView = (AppCompatTextView) binding.promoText;
        TextView textView = (AppCompatTextView) binding.period;
        SwitchCompat switcher = (SwitchCompat) binding.toggle;
        AppCompatTextView button = (AppCompatTextView) binding.title;
        AppCompatTextView subtitleView = (AppCompatTextView) binding.header;
        TextValue2 titleText = item.title;
        Context context = getContext();
        context.getClass();
        // The title and the other TextValue2 values are resolved against this view's context.
        titleView.setText(titleText.resolve(context));
        ((AppCompatImageView) binding.container).setVisibility(View.GONE);

        // With no subtitle, its text and icon are left as they were, but the view is hidden below.
        if (subtitle != null) {
            Integer iconRes = subtitle.icon;
            TextValue2 textValue2 = subtitle.text;
            subtitleView.setText(textValue2.resolve(context));
            if (iconRes != null) {
                // mutate() gives this row its own drawable state rather than the state shared
                // through resources.
                Drawable tintedDrawable = AppCompatResources.getDrawable(context, iconRes).mutate();
                // setCompoundDrawablesRelative uses the drawable's existing bounds, so a 16 by 16
                // dp box is set first.
                tintedDrawable.setBounds(0, 0, UiUtils.dpToPx(16), UiUtils.dpToPx(16));
                subtitleView.setCompoundDrawablesRelative(tintedDrawable, null, null, null);
            } else {
                // Clears drawables set by an earlier setup call when iconRes is null.
                subtitleView.setCompoundDrawablesRelative((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            }
        }

        subtitleView.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        binding.card.setVisibility(View.GONE);

        // The type checks run in order and the first match wins; each branch applies its own
        // visibility mask.
        if (type instanceof TextItem) {
            // Mask 30 = 16+8+4+2 hides the image, arrow, button and switch, leaving only the text
            // view.
            updateVisibility(this, binding, false, 30);
            TextValue2 text = ((TextItem) type).text;
            textView.setText(text.resolve(context));
        } else if (type.equals(BitmapCache.INSTANCE)) {
            // Mask 23 = 16+4+2+1 hides the image, button, switch and text. Bit 8 is clear and
            // arrowVisible is true, so only the arrow shows.
            updateVisibility(this, binding, true, 23);
        } else if (type instanceof ButtonItem) {
            // Mask 27 = 16+8+2+1 leaves only the button visible.
            updateVisibility(this, binding, false, 27);
            button.setEnabled(isEnabled);
            TextValue2 text = ((ButtonItem) type).text;
            button.setText(text.resolve(context));
            // A tap on the button runs a SwitchDispatcher2 built from this item, through the
            // delayed listener with 300 ms.
            UiUtils.setClickListenerWithDelay(button, 300L, () -> { new SwitchDispatcher2(item, 26).invoke(); return kotlin.Unit.INSTANCE; });
        } else if (type instanceof SwitcherItem) {
            // Mask 29 = 16+8+4+1 leaves only the switch visible.
            updateVisibility(this, binding, false, 29);
            switcher.setEnabled(isEnabled);
            switcher.setChecked(((SwitcherItem) type).value);
            // Tapping the switch runs an Action that receives both the item and this RowView.
            UiUtils.setClickListenerWithDelay(switcher, 300L, () -> { new Action(11, item, RowView.this).invoke(); return kotlin.Unit.INSTANCE; });
        } else {
            // An unknown type is logged and setup returns early. No mask is applied and no row
            // listener is attached, so the trailing views keep the state an earlier setup left.
            if (!(type instanceof PaymentCardItem)) {
                Logger.logUnknownRow();
                return;
            }
            // Mask 6 = 4+2 hides the button and switch and shows the text and image. The arrow
            // appears only when the row has an onClick; for example, a null onClick gives
            // arrowVisible false.
            updateVisibility(this, binding, onClick != null, 6);
            PaymentCardItem paymentCardItem = (PaymentCardItem) type;
            TextValue2 textValue2 = paymentCardItem.text;
            textView.setText(textValue2.resolve(context));
            // The card image goes into binding.image, which mask 6 keeps visible.
            UiUtils.bindImage((AppCompatImageView) binding.image, paymentCardItem.image);
        }

        // Reached for every known type; a row without onClick gets no row-level listener from this
        // call.
        if (onClick != null) {
            // Kind 0 makes DeferredAction just run onClick and return Unit.
            UiUtils.setClickListenerWithDelay(this, 300L, () -> { new DeferredAction(onClick::invoke, 0).invoke(); return kotlin.Unit.INSTANCE; });
        }

    }
}
