package com.quarovex.ui.account_management

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The navigation actions of AccountManagementFragment (Safe-Args' class, written by hand: the build runs no Safe-Args). */
object AccountManagementFragmentDirections {
    fun actionRemoveAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_remove_account)
}
