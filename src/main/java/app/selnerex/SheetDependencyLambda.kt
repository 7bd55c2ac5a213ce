package app.selnerex

import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.medical_reminder.SelneRexMedicineDosageFormBottomSheet

// 0: TimeTableViewModel from the sheet's scope, otherwise: the sheet itself
class SheetDependencyLambda(val sheet: SelneRexMedicineDosageFormBottomSheet, val index: Int) : () -> Any? {
   /**
    * Any index other than 0, including a negative one, returns the sheet itself.
    */
   override fun invoke() = when (index) {
       0 -> sheet.get<TimeTableViewModel>()
       else -> sheet
   }
}
