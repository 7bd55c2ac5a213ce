/*
 * Function that forces the lazy owner on its first call and on every call returns that owner's
 * ViewModelStore.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwner из lazy → его ViewModelStore.
 */
class ViewModelStoreFactory(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
