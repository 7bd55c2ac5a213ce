// The rest of ItemAdapter (kept out): the promo and referral card branches of mode 0 (ItemListItem,
// ActionListItem, CallbackRunner: written nowhere or out). Merge back into ItemAdapter.java.
package app.dispatch3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.errors.ViewErrors;
import app.logging.Logger;
import app.state4.ColorValue2;
import app.state4.TextValue2;
import app.state4.UiUtils;
import com.bumptech.glide.Glide;
import h5.o0_2;
import h5.o1_2;
import i3.a_2;
import java.util.ArrayList;
import java.util.Objects;
import jk.b0_2;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ui.binding.ButtonRowBinding2;
import ui.binding.ItemOrderBinding;
import ui.binding.ProductCardHorizontalBinding;

class ItemAdapter {
	// onCreateViewHolder, mode 0:
			case 0:
				View inflate = layoutInflater.inflate(R.layout.item_bonus_program_card_promo, viewGroup, false);
				// Before each lookup i3 is set to the ID being checked, so the error names the
				// first view that was not found.
				int i3 = R.id.background;
				AppCompatImageView appCompatImageView = (AppCompatImageView) b0_2.K(inflate, i3);
				if (appCompatImageView != null) {
					int i4 = R.id.icon;
					AppCompatImageView appCompatImageView2 = (AppCompatImageView) b0_2.K(inflate, i4);
					if (appCompatImageView2 != null) {
						int i5 = R.id.label;
						TextView textView = (TextView) b0_2.K(inflate, i5);
						if (textView != null) {
							int i6 = R.id.subtitle;
							AppCompatTextView appCompatTextView = (AppCompatTextView) b0_2.K(inflate, i6);
							if (appCompatTextView != null) {
								int i7 = R.id.title;
								AppCompatTextView appCompatTextView2 = (AppCompatTextView) b0_2.K(inflate, i7);
								if (appCompatTextView2 != null) {
									return new CardViewHolder(new ItemOrderBinding((CardView) inflate, appCompatImageView, appCompatImageView2, textView, appCompatTextView, appCompatTextView2));
								}
								i3 = i7;
							} else {
								i3 = i6;
							}
						} else {
							i3 = i5;
						}
					} else {
						i3 = i4;
					}
				}
				// If the report returns, null is handed back as the holder.
				ViewErrors.missingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
				return null;
			case 2:
				View inflate3 = layoutInflater.inflate(R.layout.item_bonus_program_card_referral, viewGroup, false);
				int i9 = R.id.button;
				ButtonView buttonView = (ButtonView) b0_2.K(inflate3, i9);
				if (buttonView != null) {
					// The image view must exist but is not kept in the binding.
					i9 = R.id.image;
					if (((ImageView) b0_2.K(inflate3, i9)) != null) {
						i9 = R.id.promocode;
						TextView textView2 = (TextView) b0_2.K(inflate3, i9);
						if (textView2 != null) {
							i9 = R.id.title;
							TextView textView3 = (TextView) b0_2.K(inflate3, i9);
							if (textView3 != null) {
								return new TextItemHolder(new ButtonRowBinding2((ConstraintLayout) inflate3, buttonView, textView2, textView3, 0));
							}
						}
					}
				}
				ViewErrors.missingView("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i9)));
				return null;

	// onBindViewHolder, mode 0:
	} else if (baseViewHolder instanceof CardViewHolder) {// type promo

				CardViewHolder cardViewHolder = (CardViewHolder) baseViewHolder;
				Object obj2 = items.get(i2);
				obj2.getClass();
				ItemListItem itemListItem = (ItemListItem) obj2;
				TextValue2 textValue2 = itemListItem.f;
				TextValue2 textValue22 = itemListItem.d;
				ItemOrderBinding itemOrderBinding = cardViewHolder.binding;
				AppCompatImageView appCompatImageView = (AppCompatImageView) itemOrderBinding.divider;
				AppCompatTextView appCompatTextView = (AppCompatTextView) itemOrderBinding.tvOrderNumber;
				TextView textView = (TextView) itemOrderBinding.tvSum;
				CardView cardView2 = itemOrderBinding.root;
				AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemOrderBinding.tvAddress;
				UiUtils.bindImage(appCompatImageView, itemListItem.a);
				TextValue2 textValue23 = itemListItem.c;
				// 0 is VISIBLE and 8 is GONE. Visibility is set on every bind so a recycled view
				// never keeps the previous card's state.
				appCompatTextView.setVisibility(textValue23 != null ? 0 : 8);
				UiUtils.setTextFromProvider(appCompatTextView, textValue23);
				appCompatTextView2.setVisibility(textValue22 != null ? 0 : 8);
				UiUtils.setTextFromProvider(appCompatTextView2, textValue22);
				Drawable drawable = null;
				// Optional drawable resource. It is sized to 16dp by 16dp before being attached.
				// With no ID, or a null lookup, no drawable is attached.
				Number number = itemListItem.e;
				if (number != null) {
					int intValue = number.intValue();
					Context context = cardView2.getContext();
					drawable = a_2.getDrawable(context, intValue);
					if (drawable != null) {
						drawable.setBounds(0, 0, UiUtils.dpToPx(16), UiUtils.dpToPx(16));
					}
				}
				UiUtils.setCompoundDrawables(appCompatTextView2, drawable, null, null, 30);
				textView.setVisibility(textValue2 != null ? 0 : 8);
				UiUtils.bindText(textView, textValue2);
				ColorValue2 colorValue2 = itemListItem.g;
				// A null tint is still applied, which clears the tint left by an earlier card on a
				// recycled view.
				ColorStateList colorStateList = null;
				if (colorValue2 != null) {
					Context context2 = cardView2.getContext();
					context2.getClass();
					colorStateList = UiUtils.colorStateListOf(colorValue2.resolve(context2));
				}
				textView.setBackgroundTintList(colorStateList);
				UiUtils.bindImage((AppCompatImageView) itemOrderBinding.orderStatus, itemListItem.b);
				cardView2.getClass();
				UiUtils.setMargins(cardView2, UiUtils.dpToPx(16), UiUtils.dpToPx(0), UiUtils.dpToPx(0), UiUtils.dpToPx(0));
			} else if (baseViewHolder instanceof TextItemHolder) {//		TYPE_REFERRAL
				TextItemHolder textItemHolder = (TextItemHolder) baseViewHolder;
				Object obj3 = items.get(i2);
				obj3.getClass();
				ActionListItem actionListItem = (ActionListItem) obj3;
				ButtonRowBinding2 buttonRowBinding2 = textItemHolder.binding;
				ConstraintLayout constraintLayout2 = buttonRowBinding2.root;
				TextView textView2 = buttonRowBinding2.subtitle;
				TextView textView3 = buttonRowBinding2.title;
				constraintLayout2.getClass();
				UiUtils.setMargins(constraintLayout2, UiUtils.dpToPx(16), UiUtils.dpToPx(0), UiUtils.dpToPx(0), UiUtils.dpToPx(0));
				String str = actionListItem.b;
				// A null title shows as empty text rather than leaving the old text in place.
				if (str == null) {
					str = "";
				}
				textView3.setText(str);
				TextValue2 textValue24 = actionListItem.a;
				textView2.setText(textValue24 != null ? textValue24.resolve(textView2.getContext()) : "");
				// The button and the title both respond to clicks, each with a 300 ms delay and
				// its own CallbackRunner mode.
				UiUtils.setClickListenerWithDelay(buttonRowBinding2.button, 300L, new CallbackRunner(actionListItem, 0));
				UiUtils.setClickListenerWithDelay(textView3, 300L, new CallbackRunner(actionListItem, 1));
				textView2.setLines(1);
			}

	}

}
