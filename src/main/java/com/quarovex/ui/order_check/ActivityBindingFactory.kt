package com.quarovex.ui.order_check

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.quarovex.databinding.ActivityOrderCheckBinding

/**
 * Binds to the root view returned by findRootView for the given activity.
 */
public class ActivityBindingFactory : (ComponentActivity) -> ActivityOrderCheckBinding {
    // Binds the activity's root view to its view binding.
    override fun invoke(activity: ComponentActivity): ActivityOrderCheckBinding =
        ActivityOrderCheckBinding.bind(findRootView(activity))
}
