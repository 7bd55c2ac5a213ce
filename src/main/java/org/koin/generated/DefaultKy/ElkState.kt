/*
 * State holder combining loading and error flags, a child-loaded flag, a PartnerProperty2 and
 * ELKData. INITIAL starts loading, with no error, no child loaded, a default property and an
 * ELKSpacer as data.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ElkState(
    val isLoading: Boolean, val isError: Boolean, val isAnyChildWasLoaded: Boolean, val property: PartnerProperty2, val elkData: ELKData
) {
    companion object {
        val INITIAL = ElkState(
            isLoading = true, isError = false, isAnyChildWasLoaded = false, property = PartnerProperty2(), elkData = ELKSpacer()
        )
    }
}
