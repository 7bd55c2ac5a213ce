/*
 * Serves two actions of the home fragment, picked by actionId. Id 0 calls onCancel on the
 * fragment's lazily obtained holder. Any other id navigates from the home fragment to the medicine
 * search bottom sheet through the holder's nav controller.
 */
package app.selnerex;

import app.state4.UiUtils;
import ru.zenvenix.R;
import ru.zenvenix.ui.main.medical_reminder.SelneRexHomeFragment;

public final class SelneRexHomeAction implements kotlin.jvm.functions.Function0<Object> {
    public final int actionId;
    public final SelneRexHomeFragment fragment;

    public SelneRexHomeAction(SelneRexHomeFragment selneRexHomeFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = selneRexHomeFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SelneRexHomeFragment selneRexHomeFragment = this.fragment;
        // Only 0 is tested, so every other id, not just 1, takes the navigation branch.
        switch (i) {
            case 0:
                selneRexHomeFragment.lazyHolder.getValue().onCancel();
                break;
            default:
                UiUtils.navigateTo(selneRexHomeFragment.lazyHolder.getValue().getNavController(), R.id.action_nav_medical_reminder_home_fragment_to_medical_reminder_search_bottom_sheet, null, null);
                break;
        }
        return unit;
    }
}
