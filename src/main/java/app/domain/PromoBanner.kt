/*
 * Groups advertising data, texts, an image string, a collection reference and an untyped footnote
 * list.
 */
package app.domain

import bundles.CollectionRef

data class PromoBanner(
    val advertising: Advertising,
    val description: String,
    val footnote: List<Any>,
    val image: String,
    val collection: CollectionRef,
    val promoId: String,
    val title: String,
    val validityPeriod: String
)
