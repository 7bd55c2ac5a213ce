/*
 * Callbacks for the medicine time-table screen, chosen by key. Key 0 builds a ur.a_2 from the
 * fragment's navigation args, 1 cancels through the router and 2 opens the search screen. Key 3
 * and any other key log a product view and then ask the view model for the product's details or
 * for adding the product.
 */
package app.selnerex;

import analytics.galvenor.GalvenorTracker;
import app.calendar.state.OnProductAddClicked;
import app.calendar.state.OnProductDetailsClicked;
import app.navigation.Navigator;
import app.state4.UiUtils;
import ru.zenvenix.R$id;
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment;

public final class TimeTableAction implements ck.a_2 {
    public final int key;
    public final SelneRexTimeTableFragment fragment;

    public TimeTableAction(SelneRexTimeTableFragment fragment, int key) {
        this.key = key;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int action = this.key;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SelneRexTimeTableFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Case 0 returns this object instead of Unit, so a caller using this key gets a
                // value back.
                Object[] params = {(TimeTableArgs) fragment.args.getValue()};
                return new ur.a_2(rj.m_2.f1(params));
            }
            // Cases 1 and 2 cast the same router to Navigator and to FragmentNavHost, so the
            // router must be both for both keys to work.
            case 1: {
                // read only to trigger the fragment's class initialization
                int classInit = SelneRexTimeTableFragment.$r8$clinit;
                ((Navigator) fragment.getRouter()).onCancel();
                return unit;
            }
            case 2: {
                int classInit = SelneRexTimeTableFragment.$r8$clinit;
                UiUtils.navigateTo(((FragmentNavHost) fragment.getRouter()).navController, R$id.action_nav_medical_reminder_time_table_fragment_to_medical_reminder_search, null, null, 14);
                return unit;
            }
            // Tracking runs before the view-model event, so the view is logged even if handling
            // the event then fails.
            case 3: {
                int classInit = SelneRexTimeTableFragment.$r8$clinit;
                ((GalvenorTracker) ((kotlin.Lazy) fragment.tracker).getValue()).trackViewProduct(fragment.product.id);
                fragment.getViewModel().handleEvent(OnProductDetailsClicked.INSTANCE);
                return unit;
            }
            default: {
                int classInit = SelneRexTimeTableFragment.$r8$clinit;
                ((GalvenorTracker) ((kotlin.Lazy) fragment.tracker).getValue()).trackViewProduct(fragment.product.id);
                fragment.getViewModel().handleEvent(OnProductAddClicked.INSTANCE);
                return unit;
            }
        }
    }
}
