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
import converters.toAttributes
import converters.toInstructions
import product.mapping.ProductListMapper
import product.model.LabelDomainModel
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.data.network.response.detail_product_cart.ProductDetailsResponse
import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse

class ProductDetailsMapper(val listMapper: ProductListMapper) : ResponseMapper {

    override fun toModel(source: Any): ProductDetailsDomainModel? {
        val source = source as ProductDetailsResponse

        val priceExp: List<ProductDetailsExpiring> = when {
            source.price == null -> emptyList()
            source.price.base == null || source.price.priceId == null -> emptyList()
            else -> mutableListOf<ProductDetailsExpiring>().apply {
                if (source.price.expiring != null) {
                    source.price.expiring.forEach {
                        val ex = if (it.expiring == null || it.price == null || it.priceId == null) null
                        else ProductDetailsExpiring(
                            discountPercent = it.discountPercent,
                            expiringString = it.expiring!!,
                            price = it.price!!,
                            priceId = it.priceId!!,
                            storeCount = it.storeCount,
                            forBundle = source.productType == ProductType.BUNDLE
                        )
                        if (ex != null) add(ex)
                    }
                }
                if (source.obtainMethods?.oneClickOnly == false) add(
                    ProductDetailsExpiring(
                        discountPercent = null,
                        expiringString = "",
                        price = source.price.base!!,
                        priceId = source.price.priceId!!,
                        storeCount = source.obtainMethods!!.availableToday,
                        forBundle = source.productType == ProductType.BUNDLE
                    )
                )
            }
        }

        return when {
            source.id == null || source.name == null || source.images == null || source.url == null -> return null
            else -> ProductDetailsDomainModel(
                expiringDate = source.expiring,
                expiring = priceExp,
                id = source.id,
                amount = source.amount,
                article = source.extId.orEmpty(),
                images = source.images,
                name = source.name,
                productInfo = ProductInfo(
                    name = source.name,
                    priceId = source.price?.priceId,
                    bonuses = source.bonuses?.count,
                    favorite = source.isFavorite ?: false,
                    priceOld = source.price?.crossed,
                    priceNew = source.price?.base,
                    discount = source.price?.discountPercent,
                    availableInShop = source.isAvailableInFavoriteStore ?: false,
                    deliveryPossible = source.deliveryPossible?.code == DeliveryPossibleCodeResponse.POSSIBLE,
                    byPrescription = source.byPrescriptionOnly?.code == ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY
                ),
                options = source.abstractProduct?.productsByAttributes?.mapNotNull {
                    CartOptions(
                        name = it.name ?: return@mapNotNull null,
                        itemsOptions = it.items?.mapNotNull { item ->
                            ItemCartOptions(
                                id = item.id ?: return@mapNotNull null,
                                isSelected = item.isSelected ?: return@mapNotNull null,
                                name = item.name ?: return@mapNotNull null
                            )
                        } ?: return@mapNotNull null
                    )
                }.orEmpty(),
                composition = source.instructions.toInstructions(),

                relatedItems = source.alsoBought?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.buy_with_this_product))
                },
                viewedItems = source.recentlyWatched?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.recently_watched))
                },
                profitableItems = source.profitable?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.catalog_profitable))
                },
                promoBanner = source.promoBanner.run source@{
                    when {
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
                            itemsPromo = this.items?.let {
                                listMapper.mapProducts(it, ResourceText(R.string.promotional_items))
                            } ?: return@source null,
                            promoId = promoId!!,
                            title = title!!,
                            validityPeriod = validityPeriod!!
                        )
                    }
                },
                methods = source.obtainMethods.run {
                    when {
                        this == null ||
                                this.availableToday == null ||
                                this.deliveryPossible == null ||
                                this.oneClickOnly == null
                        -> null
                        else -> ObtainMethod(
                            availableToday = availableToday!!,
                            availableUpon = availableUponRequest.run {
                                when {
                                    this == null -> null
                                    else -> AvailableUpon(
                                        count = count ?: 0,
                                        date = date.orEmpty()
                                    )
                                }
                            },
                            deliveryPossible = deliveryPossible!!,
                            oneClickOnly = oneClickOnly!!
                        )
                    }
                },
                attributes = source.attributes.toAttributes(),

                analogItems = source.analogs?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.analogs))
                },
                bundlesItems = source.bundles?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.catalog_bundle_collection))
                },

                urlData = source.url,
                isImportant = source.isImportant ?: false,
                canSetAsImportant = source.canSetAsImportant ?: false,
                description = source.description,

                labels = source.labels?.sortedWith(LabelComparator(0))?.mapNotNull {
                    LabelDomainModel(
                        code = it.code ?: return@mapNotNull null,
                        backgroundColor = it.colorBackground
                            ?.takeIf { !it.isBlank() }
                            ?.let { HexColor(it) }
                            ?: ResColor(R.color.item_catalog_product_label_widget_bg),
                        textColor = it.colorText
                            ?.takeIf { !it.isBlank() }
                            ?.let { HexColor(it) }
                            ?: ResColor(R.color.item_catalog_product_label_text),
                        name = it.name ?: return@mapNotNull null
                    )
                },
                products = source.products?.let {
                    listMapper.mapProducts(it, ResourceText(R.string.catalog_bundle_products))
                },
                isBundle = source.productType == ProductType.BUNDLE
            )
        }
    }
}
