package mapping

import ru.zenvenix.data.network.response.catalog.CatalogResponse

/**
 * Maps a catalogue search answer to the reminder's medicine search page (ReminderPagingSource):
 * products without an id or a name are left out, a product with bundles counts as a bundle.
 */
class ReminderMapper {

    class Catalog(val products: List<Product>)

    class Product(val id: String, val name: String, val image: String?, val isBundle: Boolean)

    fun toDomain(response: CatalogResponse): Catalog? {
        val data = response.data ?: return null
        return Catalog(data.products?.items.orEmpty().mapNotNull { item ->
            val id = item.id ?: return@mapNotNull null
            val name = item.name ?: return@mapNotNull null
            Product(id, name, item.mainImage?.links?.M, !item.bundles.isNullOrEmpty())
        })
    }
}
