/*
 * Callback for the search bottom sheet that takes the current text of the sheet's edit field and
 * sends it to the sheet's view model as an add-medicine request.
 */
package app.selnerex;

import androidx.appcompat.widget.AppCompatEditText;

import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet;
import ui.binding.CardItemBinding;
import ui.binding.ItemOrderBinding;
import app.calendar.state.OnAddMedicineClick;

public final class SearchTextAction implements ck.a_2 {
    public final int key;
    public final SelneRexSearchBottomSheet sheet;

    public SearchTextAction(SelneRexSearchBottomSheet selneRexSearchBottomSheet, int key) {
        this.key = key;
        this.sheet = selneRexSearchBottomSheet;
    }

    @Override
    public final Object invoke() {
        int action = this.key;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SelneRexSearchBottomSheet sheet = this.sheet;
        // Key 0 and every other key run the same steps, so the key does not change the outcome.
        switch (action) {
            case 0: {
                // read only to trigger the sheet's class initialization
                int classInit = SelneRexSearchBottomSheet.$r8$clinit;
                // The view model is fetched on each invocation rather than held in a field.
                SelneRexSearchViewModel viewModel = sheet.getViewModel();
                ItemOrderBinding itemOrderBinding = sheet.binding;
                // The edit field is reached through binding.tvOrderNumber cast to CardItemBinding,
                // whose counterButton is the AppCompatEditText; String.valueOf turns a null text
                // into the string "null".
                String query = String.valueOf(((AppCompatEditText) ((CardItemBinding) itemOrderBinding.tvOrderNumber).counterButton).getText());
                viewModel.processEvent(new OnAddMedicineClick(query));
                return unit;
            }
            default: {
                int classInit = SelneRexSearchBottomSheet.$r8$clinit;
                SelneRexSearchViewModel viewModel2 = sheet.getViewModel();
                ItemOrderBinding itemOrderBinding2 = sheet.binding;
                String query = String.valueOf(((AppCompatEditText) ((CardItemBinding) itemOrderBinding2.tvOrderNumber).counterButton).getText());
                viewModel2.processEvent(new OnAddMedicineClick(query));
                return unit;
            }
        }
    }
}
