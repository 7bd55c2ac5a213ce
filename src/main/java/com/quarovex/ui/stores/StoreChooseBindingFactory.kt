/*
 * The viewBinding delegate calls this on first access; it finds the activity's root content view
 * and binds the generated layout class to it.
 */
package com.quarovex.ui.stores

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.quarovex.databinding.CityChooseActivityBinding

class StoreChooseBindingFactory : (ComponentActivity) -> CityChooseActivityBinding {

    override fun invoke(activity: ComponentActivity): CityChooseActivityBinding {
        return CityChooseActivityBinding.bind(findRootView(activity))
    }
}
