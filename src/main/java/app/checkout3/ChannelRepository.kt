/*
 * Loads product or bundle details and bundle selections from the API and keeps the `cache` in step
 * with every collection they carry. `fetchChannel` picks the endpoint, maps the reply with
 * `resolver` and sends each non-null collection to `cache.update`. For the default path,
 * `retrieveBundleSource` then asks for the first bundle item's selection, maps it with `converter`
 * and swaps in its two lists. `updateEntry` works the other way: it edits a collection already
 * held in `cache.flows` and emits the rebuilt copy.
 */
package app.checkout3

import app.domain.BundleProductCollection
import app.domain.ProductDetailsDomainModel
import app.network.api.MobileApi
import app.network.mappers.ProductDetailsMapper
import app.network2.SuccessResult
import app.ui.holders.ProductItem
import bundles.BundleCollection
import bundles.CollectionRef
import product.mapping.BundleProductSelectionMapper
import requests.CoroutineHelper
import responses.toResult
import store.Clock

class ChannelRepository(
    private val api: MobileApi,
    private val resolver: ProductDetailsMapper,
    private val converter: BundleProductSelectionMapper,
    private val cache: Clock
) {

    // pushes the selection's collections into the store
    fun publishCollections(selection: BundleProductCollection) {
        // `listOfNotNull` drops absent lists, so `cache.update` only gets collections the
        // selection actually holds.
        listOfNotNull(selection.analogsList, selection.alsoBought).forEach { items ->
            cache.update(items)
        }
    }

    /**
     * Returns null when the call does not succeed or the mapped data is null.
     */
    suspend fun fetchChannel(id: String, isDefault: Boolean): ProductDetailsDomainModel? {
        val response = CoroutineHelper.execute {
            if (isDefault) api.getProductDetails(id) else api.getBundle(id)
        }
        
        val status = response.toResult(resolver)
        if (status !is SuccessResult) return null
        
        // A success whose data is null still gives null here, so nothing is stored.
        val payload = status.data as ProductDetailsDomainModel? ?: return null
        
        // updates the store with the product's collections
        listOfNotNull(payload.analogsList, payload.alsoBought, payload.recentlyWatched, payload.profitable, payload.promoBanner?.collection, payload.bundles).forEach { items ->
            cache.update(items)
        }
        
        // loads the first bundle item's selection when requested
        return if (isDefault) retrieveBundleSource(payload, id) else payload
    }

    // merges the selection of the first bundle item into the details
    suspend fun retrieveBundleSource(target: ProductDetailsDomainModel, id: String): ProductDetailsDomainModel {
        // Each missing step (no bundle, no items, empty list, no first id) hands back `target`
        // unchanged.
        val coll = target.bundleProducts ?: return target
        val items = coll.items() ?: return target
        val primary = items.firstOrNull()?.id ?: return target
        
        val reply = api.getBundleProductSelection(id, primary)
        val status = reply.toResult(converter)
        // A failed selection call keeps the details as fetched instead of failing the whole load.
        if (status !is SuccessResult) return target
        
        val diff = status.data as BundleProductCollection? ?: return target
        
        publishCollections(diff)
        // Only `alsoBought` and `analogsList` come from the selection; every other field of
        // `target` is kept.
        return target.copy(alsoBought = diff.alsoBought, analogsList = diff.analogsList)
    }

    // fetches a bundle selection and updates the store
    suspend fun fetchDetail(id: String, itemId: String): BundleProductCollection? {
        val response = api.getBundleProductSelection(id, itemId)
        val status = response.toResult(converter)
        
        // An error result and a null payload both end here as null, and then nothing is published.
        val target = (status as? SuccessResult)?.data as BundleProductCollection? ?: return null
        
        publishCollections(target)
        return target
    }

    // updates the amount of the matching item in the stored collection
    suspend fun updateEntry(id: String, spec: ProductItem) {
        // Without a flow for `id`, or with an empty value in it, the call does nothing.
        val cell = cache.flows[id] ?: return
        val snap = cell.value ?: return
        
        val group = snap.items()
        // Every item whose id equals `spec.id` gets the new amount. With `spec` id "a" and amount
        // 3, item "a" becomes amount 3 and all the others stay as they are.
        val delta = group.map { node -> 
            if (node.id == spec.id) node.copyWithAmount(spec.amount) else node 
        }
        
        // rebuilds the collection with its own type
        val copy = when (snap) {
            is BundleCollection -> BundleCollection(snap.id, snap.label, delta, snap.productId)
            is CollectionRef -> CollectionRef(snap.id, snap.label, delta)
        }
        
        cache.flows[id]?.emit(copy)
    }
}
