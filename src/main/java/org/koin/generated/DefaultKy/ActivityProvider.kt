/*
 * Returns the host FragmentActivity of the held fragment on each call, via requireActivity, which
 * throws if the fragment is not attached.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment

class ActivityProvider(
    val fragment: ELKBlockFragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
