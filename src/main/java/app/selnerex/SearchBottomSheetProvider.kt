package app.selnerex

import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet

/**
 * Type 0 resolves the reminder being written (TimeTableViewModel) through Koin. Any other value returns the bottom sheet.
 */
class SearchBottomSheetProvider(private val bottomSheet: SelneRexSearchBottomSheet,private val type:Int):() -> Any {
    override fun invoke(): Any =when(type){
        0->bottomSheet.get<TimeTableViewModel>()
        else->bottomSheet
    }
}
