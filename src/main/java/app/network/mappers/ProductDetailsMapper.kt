/*
 * Converts a product-details response into ProductDetailsDomainModel, or null when the id, name,
 * images or url is missing. The price entries are built first from the response's price block,
 * then the model is assembled field by field. Nested parts such as options, promo banner, obtain
 * method and labels are dropped or set to null when their own required fields are absent, so they
 * do not fail the whole product. Product groups go to the injected ProductListMapper, each with
 * its own string resource. The bundle flag comes from productType and is also copied onto every
 * price entry.
 */
package app.network.mappers

import app.domain.Advertising
import app.domain.AvailableUpon
import app.domain.CartOptions
import app.domain.ItemCartOptions
import app.domain.ObtainMethod
import app.domain.ProductDetailsDomainModel
import app.domain.ProductDetailsExpiring
import app.domain.ProductInfo
import app.domain.PromoBanner
import app.state4.HexColor
import app.state4.ResColor
import app.state4.ResourceText
import app.util2.MathUtils.toAttributes
import app.util2.MathUtils.toInstructions
import product.mapping.ProductListMapper
import product.model.LabelDomainModel
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.data.network.response.detail_product_cart.ProductDetailsResponse
import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse

class ProductDetailsMapper(val listMapper: ProductListMapper) : ResponseMapper {

    override fun toModel(source: Any): ProductDetailsDomainModel? {
        // The cast throws ClassCastException when given any other type.
        val source = source as ProductDetailsResponse

        // The list stays empty when there is no price, or when its base price or priceId is
        // missing. Expiring entries and the standard-price entry are only built when both exist.
        val priceExp: List<ProductDetailsExpiring> = when {
            source.price == null -> emptyList()
            source.price.base == null || source.price.priceId == null -> emptyList()
            else -> mutableListOf<ProductDetailsExpiring>().apply {
                if (source.price.expiring != null) {
                    source.price.expiring.forEach {
                        // Expiring entries missing expiring, price or priceId are skipped, while
                        // discountPercent and storeCount may stay null.
                        val ex = if (it == null || it.expiring == null || it.price == null || it.priceId == null) null
                        else ProductDetailsExpiring(
                            discountPercent = it.discountPercent,
                            expiring = it.expiring!!,
                            price = it.price!!,
                            priceId = it.priceId!!,
                            storeCount = it.storeCount,
                            isBundle = source.productType == ProductType.BUNDLE
                        )
                        if (ex != null) add(ex)
                    }
                }
                // Only when oneClickOnly is explicitly false is a standard-price entry appended
                // after the expiring ones, with an empty expiring string, no discount and
                // availableToday as its store count. A null obtainMethods or null oneClickOnly
                // adds nothing. The base price and priceId were already checked non-null above.
                if (source.obtainMethods?.oneClickOnly == false) add(
                    ProductDetailsExpiring(
                        discountPercent = null,
                        expiring = "",
                        price = source.price.base!!,
                        priceId = source.price.priceId!!,
                        storeCount = source.obtainMethods!!.availableToday,
                        isBundle = source.productType == ProductType.BUNDLE
                    )
                )
            }
        }

        return when {
            // These four fields are required, and any of them being null makes the whole product
            // map to null. The price list above is still computed first. The remaining fields are
            // defaulted, filtered or left nullable.
            source.id == null || source.name == null || source.images == null || source.url == null -> return null
            else -> ProductDetailsDomainModel(
                expiring = source.expiring,
                productDetailsExpiringList = priceExp,
                id = source.id,
                amount = source.amount,
                extId = source.extId.orEmpty(),
                images = source.images,
                name = source.name,
                productInfo = ProductInfo(
                    title = source.name,
                    priceId = source.price?.priceId,
                    bonus = source.bonuses?.count,
                    isFavorite = source.isFavorite ?: false,
                    oldPrice = source.price?.crossed,
                    actualPrice = source.price?.base,
                    discount = source.price?.discountPercent,
                    isPickupAvailable = source.isAvailableInFavoriteStore ?: false,
                    deliveryAvailable = source.deliveryPossible?.code == DeliveryPossibleCodeResponse.POSSIBLE,
                    byPrescription = source.byPrescriptionOnly?.code == ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY
                ),
                listOfOptions = source.abstractProduct?.productsByAttributes?.filterNotNull()?.mapNotNull {
                    // An option group is dropped when its name or item list is null. Inside a
                    // group, items missing id, isSelected or name are dropped, so a group can
                    // remain with an empty list. The labelled returns inside the item lambda
                    // target the inner mapNotNull, and the one after the ArrayList argument
                    // targets the outer one.
                    CartOptions(
                        nameOptions = it.name ?: return@mapNotNull null,
                        listOptions = ArrayList(it.items?.filterNotNull()?.mapNotNull { item ->
                            ItemCartOptions(
                                id = item.id ?: return@mapNotNull null,
                                isSelected = item.isSelected ?: return@mapNotNull null,
                                name = item.name ?: return@mapNotNull null
                            )
                        } ?: return@mapNotNull null)
                    )
                }.orEmpty(),
                listInstructions = source.instructions.toInstructions(),

                alsoBought = source.alsoBought?.let {
                    // Each product group present in the response goes to listMapper.mapProducts
                    // together with its own string resource, and an absent group stays null.
                    listMapper.mapProducts(it, ResourceText(R.string.buy_with_this_product))
                },
                recentlyWatched = source.recentlyWatched?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.recently_watched))
                },
                profitable = source.profitable?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.catalog_profitable))
                },
                promoBanner = source.promoBanner.run source@{
                    when {
                        // The banner is null when the response has no banner, or when it lacks
                        // advertiser, erid, description, footnote, image, promoId, title or
                        // validityPeriod. The !! calls below rely on this check.
                        this?.advertising?.advertiser == null ||
                                this.advertising?.erid == null ||
                                this.description == null ||
                                this.footnote == null ||
                                this.image == null ||
                                this.promoId == null ||
                                this.title == null ||
                                this.validityPeriod == null
                        -> null
                        else -> PromoBanner(
                            advertising = advertising?.run {
                                Advertising(advertiser = advertiser!!, erid = erid!!)
                            }!!,
                            description = description!!,
                            footnote = footnote!!,
                            image = image!!,
                            collection = this.items?.let {
                                // A banner without items is also discarded, even when every other
                                // field is present.
                                listMapper.mapProducts(it, ResourceText(R.string.promotional_items))
                            } ?: return@source null,
                            promoId = promoId!!,
                            title = title!!,
                            validityPeriod = validityPeriod!!
                        )
                    }
                },
                obtainMethod = source.obtainMethods.run {
                    // An obtain method requires availableToday, deliveryPossible and oneClickOnly.
                    // availableUponRequest is optional; when present, a null count becomes 0 and a
                    // null date becomes an empty string.
                    when {
                        this == null ||
                                this.availableToday == null ||
                                this.deliveryPossible == null ||
                                this.oneClickOnly == null
                        -> null
                        else -> ObtainMethod(
                            availableToday = availableToday!!,
                            availableUponRequest = availableUponRequest.run {
                                when {
                                    this == null -> null
                                    else -> AvailableUpon(
                                        count ?: 0,
                                        date.orEmpty()
                                    )
                                }
                            },
                            deliveryPossible = deliveryPossible!!,
                            oneClickOnly = oneClickOnly!!
                        )
                    }
                },
                listOfAttribute = source.attributes.toAttributes(),

                analogsList = source.analogs?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.analogs))
                },
                bundles = source.bundles?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.catalog_bundle_collection))
                },

                linkForShare = source.url,
                isImportant = source.isImportant ?: false,
                canSetAsImportant = source.canSetAsImportant ?: false,
                description = source.description,

                labels = source.labels?.sortedWith(SortComparator(0))?.mapNotNull {
                    // A null or blank colour string falls back to the default resource colour for
                    // background or text. Otherwise the string is wrapped in HexColor unchanged.
                    LabelDomainModel(
                        code = it.code ?: return@mapNotNull null,
                        colorBackground = it.colorBackground
                            ?.takeIf { !it.isBlank() }
                            ?.let { HexColor(it) }
                            ?: ResColor(R.color.item_catalog_product_label_widget_bg),
                        colorText = it.colorText
                            ?.takeIf { !it.isBlank() }
                            ?.let { HexColor(it) }
                            ?: ResColor(R.color.item_catalog_product_label_text),
                        name = it.name ?: return@mapNotNull null
                    )
                },
                bundleProducts = source.products?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.catalog_bundle_products))
                },
                isBundle = source.productType == ProductType.BUNDLE
            )
        }
    }
}
