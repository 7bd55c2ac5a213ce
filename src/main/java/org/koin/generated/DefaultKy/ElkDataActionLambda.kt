/*
 * Wraps an ELKData action, forwarding non-null ClickData as a copy with isAdaptive set to true and
 * passing null through unchanged.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class ElkDataActionLambda(private val action: (ELKData, ClickData?) -> Unit) : (ELKData, ClickData?) -> Unit {
    override fun invoke(
        data: ELKData,
        clickData: ClickData?
    ) {
        action.invoke(data, clickData?.let { it.copy(isAdaptive = true) })
    }
}
