package app.datastore

import advertisement.args.ProductPresentationModel
import android.view.View
import android.widget.ImageView
import app.state4.UiUtils
import images.loadProductImage
import ru.zenvenix.ui.utils.design_components.button.CounterButtonSView
import ru.zenvenix.ui.utils.design_components.price.PriceView
import ui.binding.ProductDetailBinding

/**
 * Binding helpers that the view holders call statically. Only bindProductDetail is written: the
 * product card of ProductDetailBinding (CatalogItemHolder type 6, CartItemHolder); the other
 * members its callers use belong to files that are out of the build.
 */
object KeystoreCleaner {

    /** Fills a product card: image, name, price, counter, the prescription mark and the one-click button; a tap opens the product. */
    @JvmStatic
    fun bindProductDetail(binding: ProductDetailBinding, product: ProductPresentationModel) {
        (binding.image as ImageView).loadProductImage(product)
        binding.tvTitle.text = product.name
        (binding.priceView as PriceView).setPrice(product.price)
        (binding.addToCart as CounterButtonSView).bind(product.counter)
        binding.tvPrescription.visibility = if (product.byPrescription) View.VISIBLE else View.GONE
        binding.btnBuyInOneClick.visibility = if (product.isOneClickVisible) View.VISIBLE else View.GONE
        UiUtils.setClickListenerWithDelay(binding.btnBuyInOneClick, 300L) { product.onBuyOneClick() }
        UiUtils.setClickListenerWithDelay(binding.root, 300L) { product.onClick() }
    }
}
