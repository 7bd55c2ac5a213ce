/*
 * Returns the ViewModelStore of the owner that viewModelLazy yields.
 */
package com.quarovex.ui.reminder_detail

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val viewModelLazy: Lazy<*>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * A value that isn't a ViewModelStoreOwner makes the cast throw.
     */
    override fun invoke(): ViewModelStore = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
}
