/*
 * Intercept listener for the search results list that hides the keyboard of the sheet's search
 * field whenever the list sees a touch, and still lets the list handle the touch itself.
 */
package app.selnerex;

import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.state4.UiUtils;
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet;
import ui.binding.CardItemBinding;
import ui.binding.ItemOrderBinding;

public final class SearchTouchListener implements h5.b1_2 {
    public final SelneRexSearchBottomSheet sheet;

    public SearchTouchListener(SelneRexSearchBottomSheet selneRexSearchBottomSheet) {
        this.sheet = selneRexSearchBottomSheet;
    }

    @Override
    public final void a(MotionEvent event) {
    }

    // hides the keyboard when the list is touched; never intercepts the event
    @Override
    public final boolean b(RecyclerView rv, MotionEvent event) {
        // The field is found the same way the sheet's text actions find it: tvOrderNumber cast to
        // CardItemBinding, then its counterButton.
        ItemOrderBinding binding = this.sheet.binding;
        UiUtils.hideKeyboard((AppCompatEditText) ((CardItemBinding) binding.tvOrderNumber).counterButton);
        return false;
    }
}
