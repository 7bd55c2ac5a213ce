/*
 * The viewBinding delegate calls this lazily; it binds the generated web_activity binding to the
 * activity's root content view.
 */
package com.quarovex.ui.web

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.quarovex.databinding.WebActivityBinding

class WebBindingFactory : (ComponentActivity) -> WebActivityBinding {

    override fun invoke(activity: ComponentActivity): WebActivityBinding {
        return WebActivityBinding.bind(findRootView(activity))
    }
}
