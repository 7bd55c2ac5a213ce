/*
 * Holds two nullable bundle collections, alsoBought and analogsList, and either may be absent.
 */
package app.domain

import bundles.BundleCollectionBase

data class BundleProductCollection(
    val alsoBought: BundleCollectionBase?,
    val analogsList:BundleCollectionBase?,


)
