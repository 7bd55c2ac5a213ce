/*
 * Callback that returns the same SIDPartnerColors, captured at construction, on every call.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.SIDPartnerColors

class ColorsProvider(private val colors: SIDPartnerColors) : () -> SIDPartnerColors {
    override fun invoke(): SIDPartnerColors = colors
}
