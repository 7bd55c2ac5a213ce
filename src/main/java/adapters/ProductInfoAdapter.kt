package adapters

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.clean.domain.models.Product
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The product's head row on the item details screen: name, maker and price (the crossed-out one
 * beside it); taps on the row, its info button and its buy-now button come out of the flows.
 */
class ProductInfoAdapter : Section<Product>(R.layout.item_details_product_info) {

    private val buyNow = MutableSharedFlow<Product?>(extraBufferCapacity = 1)
    private val rows = MutableSharedFlow<Product>(extraBufferCapacity = 1)
    private val info = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val buyNowClicks: Flow<Product?> = buyNow
    val itemClicks: Flow<Product> = rows
    val infoClicks: Flow<Unit> = info

    fun setProduct(product: Product) = setItems(listOf(product))

    override fun bind(view: View, item: Product, position: Int) {
        view.requireViewById<TextView>(R.id.name).text = item.name
        view.requireViewById<TextView>(R.id.brand).apply {
            text = item.brand
            isVisible = !item.brand.isNullOrEmpty()
        }
        view.requireViewById<TextView>(R.id.price).text = view.context.getString(R.string.item_details_price, item.price)
        view.requireViewById<TextView>(R.id.price_crossed).apply {
            text = item.priceCrossed?.let { view.context.getString(R.string.item_details_price, it) }
            isVisible = item.priceCrossed != null
        }
        view.requireViewById<View>(R.id.info_buy_now).apply {
            isVisible = item.isOneClickAvailable
            setOnClickListener { buyNow.tryEmit(item) }
        }
        view.requireViewById<View>(R.id.info).setOnClickListener { info.tryEmit(Unit) }
        view.setOnClickListener { rows.tryEmit(item) }
    }
}
