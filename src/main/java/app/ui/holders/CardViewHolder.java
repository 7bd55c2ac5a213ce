/*
 * RecyclerView holder that looks up its required slot text view once, at construction, and keeps
 * it in a TitleCardBinding. The item view must be a CardView, or the cast throws
 * ClassCastException.
 */
package app.ui.holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import errors.ThrowHelper;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import ru.zenvenix.R;

import ui.binding.TitleCardBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
   public final TitleCardBinding slotBinding;

   public CardViewHolder(View view) {
      super(view);
      CardView cardView = (CardView) view;
      int slotId = R.id.tv_slot;
      AppCompatTextView slotView = (AppCompatTextView) ViewFinder.findChildViewById(view, slotId);
      if (slotView == null) {
         // The error message names the missing view by its resource name.
         ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(slotId)));
         // throw null makes sure construction never goes on with a null slot view, even if fail
         // returns.
         throw null;
      }
      this.slotBinding = new TitleCardBinding(cardView, cardView, slotView, 1);
   }
}
