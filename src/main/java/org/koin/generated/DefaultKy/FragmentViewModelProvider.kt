/*
 * Fetches StateViewModel2, with no key, from the store of the ViewModelStoreOwner that
 * storeOwnerProvider returns; any other result makes the cast throw.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelProvider(fragment: Fragment, private val storeOwnerProvider: FragmentHolder) : Function0<Any?> {
    override fun invoke(): Any? {
        return ViewModelUtils.getViewModel(
            viewModelClass = StateViewModel2::class,
            modelStore = (storeOwnerProvider() as ViewModelStoreOwner).viewModelStore,
            key = null,
        )
    }
}
