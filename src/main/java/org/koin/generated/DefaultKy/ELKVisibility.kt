package org.koin.generated.DefaultKy

/**
 * What the user did with an offer ([ELKOfferMedium.visibility]): it is shown, hidden or clicked.
 * [templateId] is the value the offers-feedback request sends for it.
 */
enum class ELKVisibility(val templateId: String) {
    SHOW("SHOW"),
    HIDE("HIDE"),
    CLICK("CLICK"),
}
