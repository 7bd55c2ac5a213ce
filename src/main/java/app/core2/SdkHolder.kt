/*
 * Keeps process-wide static state, a volatile nullable SdkHolder instance and a lateinit
 * AppComponent2 that throws if read before assignment. It also builds a ViewModelProvider from an
 * owner's store, a given factory, and the owner's creation extras when it has them.
 */
package app.core2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import injection.AppComponent2

public class SdkHolder() {

    public companion object {
        @Volatile
        @JvmField
        public var instance: SdkHolder? = null

        @JvmStatic
        public lateinit var sdkComponent: AppComponent2

        @JvmStatic
        public fun createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider {
            // Owners with a default factory supply their own creation extras. Other owners get
            // CreationExtras.Empty.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

            // ViewModels are scoped to the owner's store, so repeated requests for the same key
            // reuse one instance.
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }
    }
}
