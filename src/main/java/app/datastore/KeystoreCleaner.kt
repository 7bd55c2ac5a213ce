package app.datastore

import advertisement.args.ProductPresentationModel
import android.view.View
import android.widget.ImageView
import app.state4.UiUtils
import images.loadProductImage
import ru.zenvenix.ui.utils.design_components.button.CounterButtonSView
import ru.zenvenix.ui.utils.design_components.label.BonusView
import ru.zenvenix.ui.utils.design_components.price.PriceView
import ui.binding.ProductDetailBinding

/**
 * Binding helpers that the view holders call statically. Only bindProductDetail is written: the
 * product card of ProductDetailBinding (CatalogItemHolder type 6, CartItemHolder); the other
 * members its callers use belong to files that are out of the build.
 */
object KeystoreCleaner {

    /** Fills a product card: image, name, price, discount, hit mark, bonuses, counter, the prescription mark and the one-click button; a tap opens the product. */
    @JvmStatic
    fun bindProductDetail(binding: ProductDetailBinding, product: ProductPresentationModel) {
        (binding.image as ImageView).loadProductImage(product)
        binding.tvTitle.text = product.name
        (binding.priceView as PriceView).setPrice(product.price)
        // The discount, the first label (the hit mark) and the bonuses, as ProductCardHorizontalView shows them.
        val discount = product.price.discount
        binding.tvDiscount.visibility = if (discount != null) View.VISIBLE else View.GONE
        binding.tvDiscount.text = discount?.resolve(binding.root.context)
        val firstLabel = product.labels?.firstOrNull()
        binding.tvHit.visibility = if (firstLabel != null) View.VISIBLE else View.GONE
        binding.tvHit.text = firstLabel?.name ?: ""
        (binding.bonuses as BonusView).setBonusValue(product.bonuses)
        (binding.addToCart as CounterButtonSView).bind(product.counter)
        binding.tvPrescription.visibility = if (product.byPrescription) View.VISIBLE else View.GONE
        binding.btnBuyInOneClick.visibility = if (product.isOneClickVisible) View.VISIBLE else View.GONE
        UiUtils.setClickListenerWithDelay(binding.btnBuyInOneClick, 300L) { product.onBuyOneClick() }
        UiUtils.setClickListenerWithDelay(binding.root, 300L) { product.onClick() }
    }
}
