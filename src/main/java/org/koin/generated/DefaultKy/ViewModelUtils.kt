/*
 * Fetches a ViewModel from a ViewModelStore through a ViewModelProvider backed by
 * ViewModelFactory, and reads the ViewModel held in a Compose MutableState.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelUtils {
    @JvmStatic
    fun getViewModel(
        viewModelClass: KClass<*>,
        modelStore: ViewModelStore,
        key: String?
    ): ViewModel? {
        val javaClass = viewModelClass.java
        val provider = ViewModelProvider(modelStore, ViewModelFactory(viewModelClass), CreationExtras.Empty)

        // An explicit key is used as given. Without one, the key is built from the qualified class
        // name in ViewModelProvider's default-key format, so repeated calls for the same class and
        // store share one instance.
        return if (key != null) {
            provider.get(key, javaClass.kotlin as KClass<ViewModel>)
        } else {
            val modelClass = javaClass.kotlin as KClass<ViewModel>
            // Local and anonymous classes have no qualified name, so a warning is logged and null
            // is returned.
            val canonicalName = modelClass.qualifiedName ?: run {
                Log.w("ViewModelUtils", "Local and anonymous classes can not be ViewModels")
                return null
            }

            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)
        }
    }

    @JvmStatic
    fun getViewModelCompose(state: MutableState<ViewModel?>): ViewModel? = state.value
}
