package ru.zenvenix.ui.main.cart.screen.views

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import advertisement.args.ProductPresentationMapper
import app.requests.RequestCountRecord
import app.requests.StockAvailability
import app.store.models.BadgeFactory
import app.store.models.ResourceProvider
import app.ui.holders2.HorizontalProductHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import product.model.PriceDomainModel
import product.model.ProductDomainModel
import product.model.StockCounter
import ru.zenvenix.R
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import ui.binding.ProductCardHorizontalBinding

@RunWith(RobolectricTestRunner::class)
class ProductCardHorizontalViewTest {

    @Test
    fun bundleCardShowsOnlyTheReplaceButtonAndRoutesEachTap() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        var opened = 0
        var replaced = 0
        val product = ProductDomainModel(
            "1", "ext1", "Aspirin", "img", PriceDomainModel("p1", 1500.0, null, null, null), null, 2, StockCounter(1, 0, true, false),
            null, null, null, null, null, emptyList(), emptyList(), null, false, false, null, null
        )
        val model = ProductPresentationMapper(ResourceProvider(), BadgeFactory()).mapProduct(
            product, StockAvailability(2, RequestCountRecord(0, "", ""), 1, 3),
            withStockInfo = true, isFirst = false, isSelected = false, viewType = ItemViewType.HORIZONTAL,
            onClick = { opened++ }, onFavoriteClick = { }, onBuyOneClick = null, date = "",
            counter = app.counter.CounterState(5, 0, 2, true, null), withShippingLabel = false,
            isBundle = true, onReplaceOnBundleClick = { replaced++ }, isLabelsVisible = false
        )
        val binding = ProductCardHorizontalBinding.inflate(LayoutInflater.from(context), FrameLayout(context))
        HorizontalProductHolder(binding).bind(model)
        val card: View = binding.getRoot()

        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.btn_replace_on_bundle)!!.visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_add_to_cart)!!.visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.btn_buy_in_one_click)!!.visibility)
        card.findViewById<View>(R.id.btn_replace_on_bundle)!!.performClick()
        card.performClick()
        assertEquals(1, replaced)
        assertEquals(1, opened)
    }
}
