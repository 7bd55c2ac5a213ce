/*
 * Runs as a RecyclerView adapter in one of two modes fixed by the constructor. The list
 * constructor sets kind 0: each item's view type is the ordinal of its ViewType, and
 * onCreateViewHolder looks that number up in the CardType entries to pick a layout. The
 * no-argument constructor sets kind 1 with an empty list that callers fill through the public
 * field. In that mode every row is a CalendarItemViewHolder showing a Product's image, name and
 * reminder status.
 */
package app.dispatch3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import feedback.ui.ComponentAdapter;
import logging.Logger;
import app.state4.UiUtils;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Objects;
import android.widget.ImageView;
import android.widget.TextView;
import app.selnerex.CalendarItemViewHolder;
import app.selnerex.NetworkImage;
import app.selnerex.Product;
import app.selnerex.ProductImage;
import app.selnerex.ProductImageLocalResource;
import com.bumptech.glide.Glide;
import reminderstate.ReminderStatus;
import ru.zenvenix.ui.main.medical_reminder.view.SelneRexSchedulerStatusView;
import ui.binding.EmptyStateBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenvenix.R;
import ui.binding.ProductCardHorizontalBinding;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * 0 selects card mode; every switch sends any other value down the product path.
	 */
	public final int kind;
	/**
	 * Stored exactly as passed. In kind 0, elements must be ItemFactory for getItemViewType and
	 * DefaultImageItem for default cards; in kind 1 they must be Product.
	 */
	public final ArrayList items;

	public ItemAdapter(ArrayList promoCards) {
		kind = 0;
		this.items = promoCards;
	}

	public ItemAdapter() {
		kind = 1;
		items = new ArrayList<>();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		switch (kind) {
		case 0:
			LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
			// viewType is used as an index into the CardType entries, so a value past the last
			// entry fails inside get.
			switch (CardType.getEntries().get(viewType).ordinal()) {
			case 1:
				View cardView = layoutInflater.inflate(R.layout.item_bonus_program_card_default, viewGroup, false);
				int backgroundId = R.id.background;
				// Returns null when no child with this id exists under the inflated card, and that
				// case falls through to the error below.
				AppCompatImageView background = (AppCompatImageView) ViewBindings.findChildViewById(cardView, backgroundId);
				if (background != null) {
					return new CardViewHolder2(new ProductCardHorizontalBinding(7, (CardView) cardView, background));
				}
				// The message names the missing view's resource; null is returned if the call
				// comes back.
				ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(cardView.getResources().getResourceName(backgroundId)));
				return null;
			default:
				// Ordinals above 2 have no layout; they are logged and no holder is made. The promo (0) and
				// referral (2) branches are in ItemAdapter.2.java (kept out).
				Logger.logError();
				return null;
			}
		// Mode 1 always inflates the same layout, whatever viewType is.
		default:
			// requireNonNull throws if inflation yields null.
			return new CalendarItemViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_reminder_medicine_in_schedule, viewGroup, false)));
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
		switch (kind) {
		case 0:
			if (baseViewHolder instanceof CardViewHolder2) {//		TYPE_DEFAULT
				CardViewHolder2 cardViewHolder = (CardViewHolder2) baseViewHolder;
				Object obj = items.get(position);
				// A null element throws here, before the cast.
				obj.getClass();
				DefaultImageItem defaultImageItem = (DefaultImageItem) obj;
				ProductCardHorizontalBinding productCardHorizontalBinding = cardViewHolder.binding;
				UiUtils.INSTANCE.bindImage((AppCompatImageView) productCardHorizontalBinding.child, defaultImageItem.imageBackground);
				CardView cardView = (CardView) productCardHorizontalBinding.root;
				cardView.getClass();
				// Start margin of 16dp; dpToPx(0) leaves the other three at 0.
				UiUtils.INSTANCE.setMargins(cardView, UiUtils.dpToPx(16), UiUtils.dpToPx(0), UiUtils.dpToPx(0), UiUtils.dpToPx(0));
			}
			// The promo (CardViewHolder) and referral (TextItemHolder) cards: in ItemAdapter.2.java (kept out).
			return;
		default:
			// The cast assumes kind-1 holders only come from onCreateViewHolder's kind-1 branch.
			CalendarItemViewHolder calendarItemViewHolder = (CalendarItemViewHolder) baseViewHolder;
			Product product = (Product) this.items.get(position);
			EmptyStateBinding emptyStateBinding = calendarItemViewHolder.binding;
			ProductImage productImage = product.getProductImage();
			// The view held in title is the image: a network image loads through Glide, a local
			// resource is set directly, and anything else, null included, falls back to
			// ic_default.
			if (productImage instanceof NetworkImage) {
				Glide.with((ImageView) emptyStateBinding.title).load(((NetworkImage) productImage).getUrl()).into((ImageView) emptyStateBinding.title);
			} else if (productImage instanceof ProductImageLocalResource) {
				((ImageView) emptyStateBinding.title).setImageResource(((ProductImageLocalResource) productImage).resId);
			} else {
				((ImageView) emptyStateBinding.title).setImageResource(R.drawable.ic_default);
			}
			((TextView) emptyStateBinding.icon).setText(product.getProductName());
			((SelneRexSchedulerStatusView) emptyStateBinding.subtitle).setup(new ReminderStatus(product.getOriginalDayTimeSlotMs(), product.getTackingStatus()));
			return;
		}
	}

	@Override
	public final int getItemCount() {
		switch (kind) {
		case 0:
			// Both modes count the same list.
			return this.items.size();
		default:
			return this.items.size();
		}
	}

	@Override
	public int getItemViewType(int i) {
		switch (kind) {
		case 0:
			// The returned ordinal is the viewType that onCreateViewHolder later receives and uses
			// to index the CardType entries.
			return ((ItemFactory) this.items.get(i)).createViewHolder().ordinal();
		default:
			// Kind 1 keeps RecyclerView's default type, which onCreateViewHolder ignores in this
			// mode.
			return super.getItemViewType(i);
		}
	}

}
