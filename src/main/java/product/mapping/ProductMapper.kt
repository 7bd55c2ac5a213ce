package product.mapping

import app.state4.HexColor
import app.state4.ResColor
import app.state4.ResourceText
import bundles.CollectionRef
import product.model.ByPrescriptionOnlyDomainModel
import product.model.DeliveryPossibleDomainModel
import product.model.LabelDomainModel
import product.model.ProductDomainModel
import product.model.ShippingLabel
import products.ProductPriceMapper
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ProductResponse
import ru.zenvenix.data.network.response.common.ProductType

/**
 * Maps a product of the API (catalog lists, cart, orders, stores) to the domain model. A product
 * without id or name maps to null; callers skip it.
 */
class ProductMapper(private val priceMapper: ProductPriceMapper) {

    fun map(response: ProductResponse): ProductDomainModel? {
        val id = response.id ?: return null
        val name = response.name ?: return null
        return ProductDomainModel(
            id = id,
            extId = response.extId.orEmpty(),
            name = name,
            image = response.mainImage?.links?.M,
            price = priceMapper.map(response.price),
            stock = response.stock,
            amount = response.amount,
            obtainMethods = response.obtainMethods?.let { ObtainMethodsMapper.mapObtainMethods(it) },
            cheaperStartFrom = null,
            deliveryPossibility = response.deliveryPossible?.let {
                DeliveryPossibleDomainModel(it.code ?: return@let null, it.text.orEmpty())
            },
            byPrescription = response.byPrescriptionOnly?.let {
                ByPrescriptionOnlyDomainModel(it.code ?: return@let null, it.text.orEmpty())
            },
            bonuses = response.bonuses?.count,
            labels = response.labels?.mapNotNull {
                LabelDomainModel(
                    code = it.code,
                    colorBackground = it.colorBackground?.takeIf { c -> c.isNotBlank() }?.let { c -> HexColor(c) }
                        ?: ResColor(R.color.item_catalog_product_label_widget_bg),
                    colorText = it.colorText?.takeIf { c -> c.isNotBlank() }?.let { c -> HexColor(c) }
                        ?: ResColor(R.color.item_catalog_product_label_text),
                    name = it.name ?: return@mapNotNull null
                )
            },
            listOfAttribute = response.attributes.orEmpty().map { it.value },
            listInstructions = response.instructions.orEmpty().map { it.text },
            count = response.count,
            isFavorite = response.isFavorite ?: false,
            isBundle = response.productType == ProductType.BUNDLE,
            shippingLabel = response.shippingLabel?.let {
                ShippingLabel(
                    text = it.text ?: return@let null,
                    type = it.type ?: return@let null,
                    backgroundColor = it.backgroundColor?.let { c -> HexColor(c) }
                        ?: ResColor(R.color.item_catalog_product_label_widget_bg),
                    textColor = it.textColor?.let { c -> HexColor(c) } ?: ResColor(R.color.item_catalog_product_label_text)
                )
            },
            bundles = response.bundles?.let { bundle ->
                CollectionRef(id, ResourceText(R.string.catalog_bundle_collection), bundle.mapNotNull { map(it) })
            }
        )
    }
}
