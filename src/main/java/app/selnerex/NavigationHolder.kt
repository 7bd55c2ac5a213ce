package app.selnerex

import androidx.navigation.NavController

/** What a reminder sheet navigates with: closing goes back one screen. */
interface NavigationHolder {
    fun onCancel()
}

/** A NavigationHolder over the sheet's own NavController. */
class NavigationHolderImpl(val navController: NavController) : NavigationHolder {
    override fun onCancel() {
        navController.popBackStack()
    }
}
