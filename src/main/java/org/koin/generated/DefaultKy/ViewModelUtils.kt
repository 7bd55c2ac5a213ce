package org.koin.generated.DefaultKy

import androidx.lifecycle.j1_2
import androidx.lifecycle.p1_2
import jk.d_2
import kotlin.jvm.internal.y_2
import app.callbacks2.e1_2

object ViewModelUtils {
    @JvmStatic
    fun getViewModel(
        viewModelClass: d_2<*>,
        viewModelProvider: p1_2,
        key: String?
    ): j1_2? {
        val javaClass = com.bumptech.glide.e_2.V(viewModelClass)
        val provider = nc.b_2(viewModelProvider, ViewModelFactory(viewModelClass), r4.a_2.b)

        // A supplied key is used as-is. Otherwise the default key prefix plus the canonical class
        // name is used.
        return if (key != null) {
            provider.D(key, y_2.a.b(javaClass))
        } else {
            val modelClass = y_2.a.b(javaClass)
            // Without a canonical name no default key can be formed, so null is returned after
            // reporting.
            val canonicalName = modelClass.i() ?: run {
                y30.o0_2.l("Local and anonymous classes can not be ViewModels")
                return null
            }

            provider.D("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)
        }
    }

    @JvmStatic
    fun getViewModelCompose(state: e1_2<j1_2?>): j1_2? = state.value
}
