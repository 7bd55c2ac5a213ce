/*
 * A binding factory for the viewBinding delegate: it looks up the activity's root content view and
 * binds the activity_web_view layout class to it.
 */
package com.quarovex.ui.web_view

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.quarovex.databinding.ActivityWebViewBinding

class WebViewBindingFactory : (ComponentActivity) -> ActivityWebViewBinding {

    override fun invoke(activity: ComponentActivity): ActivityWebViewBinding {
        return ActivityWebViewBinding.bind(
            findRootView(activity)
        )
    }
}
