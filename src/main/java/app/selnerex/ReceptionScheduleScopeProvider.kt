package app.selnerex

import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet

class ReceptionScheduleScopeProvider(
    val sheet: SelneRexReceptionScheduleBottomSheet,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 resolves the reminder being written (TimeTableViewModel) from the sheet's scope.
            // Any other kind returns the sheet itself.
            0 -> sheet.scope.get<TimeTableViewModel>()
            else -> sheet
        }
    }
}
