/*
 * Carries a web link with an optional client ID, color and open-in setting.
 */
package sid.sdk.global.models

import org.koin.generated.DefaultKy.LinkType

class LinkInformation(
    val webLink: String,
    val clientId: String? = null,
    val partnerColorInt: Int? = null,
    val openIn : String? = null,
) {
    /**
     * Converts only the string passed in through LinkType.from, not the openIn field.
     */
    fun toOpenInType(openInValue: String?) = LinkType.from(openInValue)
}
