package app.main

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.NavigationUI
import app.ui.listeners.ItemReselectedListener
import app.ui.listeners.ItemSelectedListener
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.MainActivity

class MainNavigationListener(
    private val activity: MainActivity
) : ItemSelectedListener,
    ItemReselectedListener {
    /**
     * Navigates, records the selected item in the view model, then resumes tracker tasks; always
     * returns true.
     */
    override fun onItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, activity.controller)
        activity.mainViewModel.value.selectedItemId.value = item.itemId
        activity.lifecycleScope.launch {
            activity.tracker.value.runTasks()
        }
        return true
    }
}
