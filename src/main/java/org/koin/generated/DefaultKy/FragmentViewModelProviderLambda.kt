package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** Resolves a [ScopedViewModel] from the view-model store of the owner supplied by [storeProducer]. */
internal class FragmentViewModelProviderLambda(
    fragment: Fragment,
    val storeProducer: FragmentHolder
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // The cast throws if storeProducer returns something that is not a ViewModelStoreOwner.
        val store = (storeProducer() as ViewModelStoreOwner)
            .viewModelStore
        return ViewModelUtils.getViewModel(ScopedViewModel::class, store, null)
    }
}
