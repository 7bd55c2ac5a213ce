/*
 * Supplies one of two objects for a dosage-form sheet, chosen by index each time it is invoked.
 * Nothing is cached, so every call looks the object up again.
 */
package app.selnerex

import app.sheet.BaseScopeActivity
import org.koin.android.ext.android.get
import reminder.SelneRexNavigator
import ru.zenvenix.ui.main.medical_reminder.SelneRexMedicineDosageFormBottomSheet

// 0: the reminder router (NavTab) from the host activity's scope, otherwise: the sheet's arguments
class SheetDependencyProvider(val sheet: SelneRexMedicineDosageFormBottomSheet, val index: Int) : () -> Any? {
   override fun invoke(): Any? = when (index) {
       0 -> {
           // A host activity that is not a BaseScopeActivity makes error throw an
           // IllegalStateException.
           val activity = sheet.activity as? BaseScopeActivity
           if (activity != null) {
               activity.get<SelneRexNavigator>()
           } else {
               error("can't get ScopeActivity for class ${BaseScopeActivity::class}")
           }
       }
       else -> {
           // Null arguments throw as well.
           sheet.arguments ?: throw IllegalStateException("Fragment $sheet has null arguments")
       }
    }

}
