/*
 * Turns a product domain model plus screen context into the flat ProductPresentationModel that a
 * product list item renders. mapProduct does all the work: it derives the stock rows, the
 * prescription and delivery flags, the labels visibility and the image state, and fills the
 * remaining fields with fixed defaults. mapProductWithoutStockInfo builds a CounterState and
 * passes it to mapProduct with no stock rows. isOutOfStock sets that counter's upper bound. The
 * mapper has no mutable state beyond its two injected collaborators.
 */
package advertisement.args

import android.view.View
import app.counter.CounterState
import app.date.format.DateFormatter
import app.label.presentation.LabelPresentationModel
import app.label.presentation.ShippingLabelPresentationModel
import app.label.presentation.StockInfoPresentationModel
import app.paging.DefaultCallback
import app.requests.StockAvailability
import app.state4.DebouncedLauncher as AccumulateClickListener
import app.state4.FormattedText
import app.store.models.BadgeFactory
import app.store.models.ImagePresentationModel
import app.store.models.ResourceProvider
import product.model.ProductDomainModel
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse
import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType

/**
 * Stateless apart from its collaborators; priceMapper builds the price block from the product's
 * price.
 */
class ProductPresentationMapper(
    private val resourceProvider: ResourceProvider,
    private val priceMapper: BadgeFactory) {

    /**
     * Builds one item model in a single pass; onDeleteClick and onBundlesCollectionClick are
     * always DefaultCallback(), the counter is never hidden, the delete button is never shown, and
     * bundlesTitle and bundles are always null.
     */
    fun mapProduct(
        product: ProductDomainModel,
        stockAvailability: StockAvailability?,
        withStockInfo: Boolean,
        isFirst: Boolean,
        isSelected: Boolean,
        viewType: ItemViewType,
        onClick: () -> Any?,
        onFavoriteClick: () -> Any?,
        onBuyOneClick: (() -> Any?)?,
        date: String,
        counter: CounterState,
        withShippingLabel: Boolean,
        isBundle: Boolean,
        onReplaceOnBundleClick: () -> Any?,
        isLabelsVisible: Boolean
    ): ProductPresentationModel {

        // Produces no rows when withStockInfo is false or there is no availability. Otherwise it
        // adds up to three rows in the fixed order available, by request, unavailable, each only
        // when its count is above zero. For example, available 3, request 0 and unavailable 2 give
        // two rows: available, then unavailable.
        val stockInfo = if (withStockInfo.not() || stockAvailability == null) {
            emptyList()
        } else {
            with(resourceProvider) {
                buildList {
                    val availableCount = stockAvailability.availableCount
                    if (availableCount > 0) {
                        add(
                            StockInfoPresentationModel(
                                FormattedText(
                                    R.string.stock_info_available,
                                    arrayOf<Any?>(availableCount)
                                ),
                                R.color.stock_info_available_text
                            )
                        )
                    }
                    val request = stockAvailability.request
                    val requestCount = request.count
                    if (requestCount > 0) {
                        // The request row shows the count and a relative day, and falls back to
                        // the raw date string when DateFormatter.formatRelativeDay returns null.
                        val requestDate = request.date
                        add(
                            StockInfoPresentationModel(
                                FormattedText(
                                    R.string.stock_info_by_request,
                                    arrayOf<Any?>(
                                        requestCount,
                                        DateFormatter.formatRelativeDay(requestDate)
                                            ?: requestDate
                                    )
                                ),
                                R.color.stock_info_by_request_text
                            )
                        )
                    }
                    val unavailableCount = stockAvailability.unavailableCount
                    if (unavailableCount > 0) {
                        add(
                            StockInfoPresentationModel(
                                FormattedText(
                                    R.string.stock_info_unavailable,
                                    arrayOf<Any?>(unavailableCount)
                                ),
                                R.color.stock_info_unavailable_text
                            )
                        )
                    }
                }
            }
        }

        // A missing byPrescription yields false, because null never equals the constant;
        // deliveryPossibility below follows the same rule.
        val byPrescription = product.byPrescription?.code ==
                ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY

        val deliveryPossibility = product.deliveryPossibility?.code ==
                DeliveryPossibleCodeResponse.POSSIBLE

        // A required prescription shows the labels container whatever isLabelsVisible says.
        // Otherwise isLabelsVisible keeps its space as INVISIBLE rather than showing it, and
        // without either the container is GONE.
        val labelsContainerVisibility = when {
            product.isPrescriptionRequired() -> View.VISIBLE
            isLabelsVisible -> View.INVISIBLE
            else -> View.GONE
        }

        // The image is active when there is no stock data, and inactive only when unavailableCount
        // equals expectedCount (expected 4, unavailable 4 gives inactive; 4 and 3 gives active).
        // One-click is visible only when obtainMethods.isAvailable is exactly true. A null
        // onBuyOneClick is replaced by DefaultCallback(). The shipping label is dropped unless
        // withShippingLabel is true, and null labels stay null rather than becoming an empty list.
        return ProductPresentationModel(
            id = product.id,
            extId = product.extId,
            name = product.name,

            image = product.image?.let { imageUrl ->
                ImagePresentationModel(
                    url = imageUrl,
                    isActive = stockAvailability?.let { stock ->
                        stock.unavailableCount != stock.expectedCount
                    } ?: true
                )
            },
            price = priceMapper.obtainPricePresentation(product.price),

            stockInfo = stockInfo,
            counter = counter,
            viewType = viewType,
            bonuses = product.bonuses,
            labels = product.labels?.map { label ->
                LabelPresentationModel(
                    label.code.orEmpty(),
                    label.colorBackground,
                    label.colorText,
                    label.name.orEmpty()
                )
            },

            isFirst = isFirst,
            byPrescription = byPrescription,
            cheaperStartFrom = product.cheaperStartFrom,
            deliveryPossibility = deliveryPossibility,
            isFavorite = product.isFavorite,
            isBundle = isBundle,
            onClick = onClick,
            onFavoriteClick = onFavoriteClick,
            onDeleteClick = DefaultCallback(),
            date = date,
            hideCounter = false,
            isDeleteButtonVisible = false,

            isOneClickVisible = product.obtainMethods?.isAvailable == true,
            onBuyOneClick = onBuyOneClick ?: DefaultCallback(),

            basePrice = product.price?.base,
            shippingLabel = product.shippingLabel?.takeIf { withShippingLabel }?.let { shippingLabel ->
                ShippingLabelPresentationModel(
                    shippingLabel.text,
                    shippingLabel.type,
                    shippingLabel.backgroundColor,
                    shippingLabel.textColor
                )
            },

            bundlesTitle = null,
            bundles = null,
            isSelected = isSelected,
            count = product.count,
            onReplaceOnBundleClick = onReplaceOnBundleClick,
            onBundlesCollectionClick = DefaultCallback(),
            labelsContainerVisibility = labelsContainerVisibility
        )
    }

    /**
     * Maps a product without stock info; the counter is capped at zero when the product is out of stock.
     */
    fun mapProductWithoutStockInfo(
        product: ProductDomainModel,
        isFirst: Boolean,
        viewType: ItemViewType = ItemViewType.HORIZONTAL,
        onClick: () -> Any?,
        onFavoriteClick: () -> Any?,
        onBuyOneClick: (() -> Any?)? = null,
        accumulateClickListener: AccumulateClickListener? = null,
        date: String = "",
        withShippingLabel: Boolean = false,
        isSelected: Boolean = false,
        isBundle: Boolean = false,
        onReplaceOnBundleClick: () -> Any? = DefaultCallback(),
        isLabelsVisible: Boolean = false
    ): ProductPresentationModel = mapProduct(
        product = product,
        stockAvailability = null,
        withStockInfo = false,
        isFirst = isFirst,
        isSelected = isSelected,
        viewType = viewType,
        onClick = onClick,
        onFavoriteClick = onFavoriteClick,
        onBuyOneClick = onBuyOneClick,
        date = date,
        counter = CounterState(
            maxValue = if (isOutOfStock(product)) 0 else Int.MAX_VALUE,
            minValue = 0,
            currentValue = product.amount ?: 0,
            viewEnabled = true,
            accumulateClickListener = accumulateClickListener
        ),
        withShippingLabel = withShippingLabel,
        isBundle = isBundle,
        onReplaceOnBundleClick = onReplaceOnBundleClick,
        isLabelsVisible = isLabelsVisible
    )

    companion object {
        // @JvmStatic exposes isOutOfStock as a static method to Java callers, so they need no
        // Companion reference.
        @JvmStatic
        fun isOutOfStock(product: ProductDomainModel): Boolean {
            // A null obtainMethods makes available and total null, which never equal 0, so only
            // the price check can then mark the product out of stock.
            val available = product.obtainMethods?.available
            val amount = product.obtainMethods?.total
            val basePrice = product.price?.base
            // && binds tighter than ||, so the product is out of stock when both counts are 0 or
            // the base price is missing or zero. For example, available 0, total 5 and price 100.0
            // give false, while a null price gives true whatever the counts are.
            return available == 0 && amount == 0 || basePrice == null || basePrice == 0.0
        }
    }
}
