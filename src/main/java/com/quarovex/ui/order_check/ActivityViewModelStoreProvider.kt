/*
 * Returns the hosting activity's view-model store, so view models outlive the fragment and last as
 * long as the activity.
 */
package com.quarovex.ui.order_check

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
