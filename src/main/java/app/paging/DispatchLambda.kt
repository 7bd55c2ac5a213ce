package app.paging

import app.calendar.state.OnMenuChangeMedicineDosageFormClicked
import app.calendar.state.OnMenuChangeMedicineScheduleClicked
import app.calendar.state.OnMenuDeleteMedicineClicked
import app.calendar.state.OnMenuProductDetailsClicked
import app.calendar.state.OpenOptionMenuEvent
import app.ui.handlers.MedicineAction
import app.ui.handlers.MenuItem2
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableIntakeBottomSheet
import app.calendar.state.OnSuspendItemClickedEvent
import app.calendar.state.OpenSuspendDialog
import reminder.SuspendMode

/**
 * A choice handed on by kind. In the build: kind 23, a row of the time table's medicine menu, sent to the screen's
 * view model as the action for the menu's medicine; kind 24, a suspend choice of the intake sheet, sent to its view
 * model for the intake whose menu it is. Kinds 14 (CouponItem) and 28 (FontLoader) wait with their callers.
 */
class DispatchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            23 -> {
                val fragment = first as SelneRexTimeTableFragment
                val effect = second as OpenOptionMenuEvent
                val item = value as MenuItem2
                val action = when (item.type) {
                    MedicineAction.DELETE_MEDICINE -> OnMenuDeleteMedicineClicked(effect.itemId)
                    MedicineAction.TO_MEDICINE_DETAILS -> OnMenuProductDetailsClicked(effect.productId, effect.isBundle)
                    MedicineAction.CHANGE_MEDICINE_SCHEDULE -> OnMenuChangeMedicineScheduleClicked(effect.itemId)
                    MedicineAction.CHANGE_MEDICINE_DOSAGE_FORM -> OnMenuChangeMedicineDosageFormClicked(effect.itemId)
                }
                fragment.viewModel.onAction(action)
            }
            24 -> {
                val sheet = first as SelneRexTimeTableIntakeBottomSheet
                val effect = second as OpenSuspendDialog
                sheet.viewModel.onAction(OnSuspendItemClickedEvent(effect.reminderId, value as SuspendMode))
            }
        }
    }
}
