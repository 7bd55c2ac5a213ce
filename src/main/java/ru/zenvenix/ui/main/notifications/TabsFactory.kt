package ru.zenvenix.ui.main.notifications

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The notifications screen's router (NotificationsActionRunner 0 cancels through it): cancel closes the screen. */
internal class TabsFactory(private val fragment: Fragment) {
    fun onCancel() {
        fragment.findNavController().popBackStack()
    }
}

/** The screen's state, as the fragment renders it. */
internal fun ProfileNotificationsFragment.observeActions(render: (app.notifications.ProfileNotificationsState) -> Unit) =
    observeState(render)
