package com.quarovex.clean.presentation.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The products screen's ways on (written by hand; the build runs no Safe Args). */
object ItemsFragmentDirections {
    fun actionToCategories(): NavDirections = ActionOnlyNavDirections(R.id.action_to_categories)
}
