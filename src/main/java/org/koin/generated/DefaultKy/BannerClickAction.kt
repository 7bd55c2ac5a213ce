/*
 * Click callback for a banner: when invoked it passes the listener a URL-free copy tagged as a
 * front banner and marked CLICK, together with the original banner's click value.
 */
package org.koin.generated.DefaultKy

class BannerClickAction(
    val onClick: ((ELKOfferMedium, Any?) -> Unit)?,
    val banner: ELKOfferMedium,
) : () -> Unit {
    override fun invoke(): Unit {
        // With no listener set, invoking does nothing.
        onClick?.let { onClick ->
            banner
                .copy(
                    url = null,
                    urlShow = null,
                    urlClick = null,
                    position = "front",
                    typeEl = "banner"
                )
                .also {
                    it.visibility = ELKVisibility.CLICK
                }.also { click ->
                    onClick(
                        click,
                        banner.click
                    )
                }
        }
        return Unit
    }
}
