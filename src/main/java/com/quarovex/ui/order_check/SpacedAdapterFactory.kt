/*
 * Builds a SpacedAdapter sized by the base_24 dimension resource, starting out hidden.
 */
package com.quarovex.ui.order_check

import adapters.SpacedAdapter
import com.quarovex.gorzdrav.R

internal object SpacedAdapterFactory : () -> SpacedAdapter {
    override fun invoke(): SpacedAdapter {
        return SpacedAdapter(R.dimen.base_24).apply {
            setVisible(false)
        }
    }
}
