/*
 * Supplies the hosting activity's default view-model factory, so view models are created with
 * activity scope.
 */
package com.quarovex.ui.order_check

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Resolved on each call, so the fragment must be attached when this runs.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
