/*
 * Handles bottom-navigation selection for MainActivity: it navigates through NavigationUI, records
 * the chosen tab in the view model and starts the tracker's pending tasks.
 */
package app.main

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.MainActivity

class MainNavigationListener(
    private val activity: MainActivity
) : NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, activity.controller)
        // The tab id is stored after navigation, whether or not NavigationUI found a destination.
        activity.mainViewModel.selectedTab.value = item.itemId
        activity.lifecycleScope.launch {
            activity.tracker.value.runTasks()
        }
        // Returning true makes the bar show the item as selected.
        return true
    }

    /** Reselecting the current tab keeps its screen as it is. */
    override fun onNavigationItemReselected(item: MenuItem) = Unit
}
