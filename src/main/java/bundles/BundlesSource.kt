package bundles

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The collections shown on screens, by id (the home screen's product blocks, which the product
 * collection screen then opens by that id): one flow per id, holding its latest collection.
 */
class BundlesSource {
    val flows = HashMap<String, MutableStateFlow<BundleCollectionBase?>>()

    fun flow(id: String): MutableStateFlow<BundleCollectionBase?> = synchronized(flows) {
        flows.getOrPut(id) { MutableStateFlow(null) }
    }

    fun update(collection: BundleCollectionBase) {
        flow(collection.id).value = collection
    }
}
