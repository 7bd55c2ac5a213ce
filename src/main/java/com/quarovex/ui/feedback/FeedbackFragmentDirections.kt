package com.quarovex.ui.feedback

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The feedback form's navigation actions (written by hand; the build runs no Safe Args). */
object FeedbackFragmentDirections {

    /** The client's orders, to pick the one the feedback is about ([single]: the list's feedback mode hands the order picked back). */
    fun toOrdersFragment(it: String, single: Boolean): NavDirections = object : NavDirections {
        override val actionId = R.id.toOrdersFragment
        override val arguments = bundleOf("it" to it, "IS_FEED_BACK_KEY" to single)
    }
}
