/*
 * Holds a web link with an optional client, colour, open target and login mode.
 */
package org.koin.generated.DefaultKy

data class LinkModel(
        val webLink: String,
        val clientId: String? = null,
        val partnerColorInt: Int? = null,
        val openIn: LinkType? = null,
        val openSsoOption: LoginMode = LoginMode.DEFAULT,
)
