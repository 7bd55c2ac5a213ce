package ru.zenvenix.ui.main.medical_reminder

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.zenvenix.R

/**
 * Navigation of the reminder landing screen, as app.selnerex.SelneRexHomeAction does it: close leaves the
 * screen, openCreateReminder goes on to the medicine search.
 */
internal class SelneRexHomeNavigator(private val fragment: Fragment) {
    fun close() {
        fragment.findNavController().navigateUp()
    }

    fun openCreateReminder() {
        fragment.findNavController()
            .navigate(R.id.action_nav_medical_reminder_home_fragment_to_medical_reminder_search_bottom_sheet)
    }
}
