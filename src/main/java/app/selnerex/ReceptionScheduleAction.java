/*
 * Callback for the reception schedule bottom sheet whose action depends on kind. Kind 0 posts an
 * ActionRunnable to the view held in the sheet binding's title field, so it runs later from that
 * view's message queue rather than at once. Kind 1 sends ScheduleButtonClicked to the sheet's view
 * model, and any other kind reads the sheet's navigator and cancels. Each path returns Unit.
 */
package app.selnerex;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.state.ScheduleButtonClicked;
import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet;
import ui.binding.EmptyStateBinding;

public final class ReceptionScheduleAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public final SelneRexReceptionScheduleBottomSheet owner;

    public ReceptionScheduleAction(SelneRexReceptionScheduleBottomSheet reminderScheduleBottomSheet, int kind) {
        this.kind = kind;
        this.owner = reminderScheduleBottomSheet;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                EmptyStateBinding emptyStateBinding = owner.binding;
                emptyStateBinding.getClass();
                ((RecyclerView) emptyStateBinding.title).post(new ActionRunnable(owner, 0));
                break;
            case 1:
                ReceptionScheduleViewModel storeExt = owner.getViewModel();
                storeExt.handleEvent(ScheduleButtonClicked.INSTANCE);
                break;
            default:
                owner.navigator.getValue().onCancel();
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
