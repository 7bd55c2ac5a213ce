package app.selnerex

import androidx.recyclerview.widget.RecyclerView
import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet

/**
 * Runs one of several deferred actions on [target], chosen by [type].
 */
class ActionRunnable(val target: Any, val type: Int) : Runnable {

    /**
     * Each type casts target to a different class. A target that does not match its type throws
     * ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                val sheet = target as SelneRexReceptionScheduleBottomSheet
                val recyclerView = sheet.binding!!.title as RecyclerView
                // This passes the last index of the adapter list, which is -1 when the list is
                // empty.
                recyclerView.scrollToPosition(sheet.receptionScheduleAdapter.items.size - 1)
            }
            // Types 1 to 13 (search sheet hint, material, work, poll, feedback SDK targets) are in ActionRunnable.2.kt.
            else -> Unit
        }
    }
}
