/*
 * Navigation callback that ignores its string argument and, only when its flag is set, calls X on
 * the fragment's navigation controller.
 */
package com.quarovex.ui.order_check

import androidx.navigation.fragment.findNavController

internal class BackNavigationAction(private val flag: Boolean, fragment: OrderCheckFragment) :
    (String?) -> Unit {
    private val fragment: OrderCheckFragment

    init {
        this.fragment = fragment
    }

    override fun invoke(s: String?) {
        if (flag) {
            fragment.findNavController().X()
        }
    }
}
