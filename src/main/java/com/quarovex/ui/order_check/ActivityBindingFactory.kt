package com.quarovex.ui.order_check

import androidx.activity.ComponentActivity
import com.quarovex.databinding.ActivityOrderCheckBinding

/**
 * Binds to the root view returned by x1.a_2.b for the given activity.
 */
public class ActivityBindingFactory : (ComponentActivity) -> ActivityOrderCheckBinding {
    // Binds the activity's root view to its view binding.
    override fun invoke(activity: ComponentActivity): ActivityOrderCheckBinding =
        ActivityOrderCheckBinding.bind(x1.a_2.b(activity))
}
