package app.selnerex

import analytics.galvenor.GalvenorTracker
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import reminder.SelneRexNavigator
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment

/**
 * The type picks the result: 0 gives the reminder router (NavTab) and 1 gives GalvenorTracker, both resolved through Koin
 * from the fragment. Any other value returns the fragment itself.
 */
class TimeTableFragmentProvider(private val reminderTimeTable: SelneRexTimeTableFragment,private val type:Int):() -> Any {
    override fun invoke(): Any = when(type){
        0->reminderTimeTable.get<SelneRexNavigator> { parametersOf(reminderTimeTable.findNavController()) }
        1->reminderTimeTable.get<GalvenorTracker>()
        else->reminderTimeTable
    }
}
