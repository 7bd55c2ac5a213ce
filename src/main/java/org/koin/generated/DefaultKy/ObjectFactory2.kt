/*
 * Factory function that creates a new SavedStateViewModel on each call.
 */
package org.koin.generated.DefaultKy

internal object ObjectFactory2 : () -> SavedStateViewModel {
    override fun invoke(): SavedStateViewModel = SavedStateViewModel()
}
