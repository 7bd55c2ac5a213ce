/*
 * Binds one product to a horizontal card with a title, shipping label, price, badges and action
 * buttons. The click listeners for favorite, trash and the card itself are installed once in init
 * and read the mutable product field. They therefore act on whatever setProduct stored last, and
 * they do nothing before the first call. setProduct rewrites every view and sets each one visible
 * or gone explicitly, so a reused card keeps nothing from the previous product.
 */
package ru.zenvenix.ui.main.cart.screen.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uikit.setClickListenerWithDelay as setDebouncedClickListener
import uikit.dpToPx as toPx
import images.loadProductImage
import kotlin.math.roundToInt
import advertisement.args.ProductPresentationModel
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ShippingLabelIconType
import ru.zenvenix.databinding.ViewProductCardBinding

class ProductCardHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var product: ProductPresentationModel? = null

    private
    val binding: ViewProductCardBinding =
        ViewProductCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(binding) {
            setBackgroundResource(R.drawable.bg_catalog_product_item)
            setPaddingRelative(
                16.toPx(),
                24.toPx(),
                16.toPx(),
                28.toPx()
            )

            with(binding) {
                icFavorite.setDebouncedClickListener(300L) { product?.onFavoriteClick() }
                icTrash.setDebouncedClickListener(300L) { product?.onDeleteClick() }
                setDebouncedClickListener(300L) { product?.onClick() }
            }
        }
    }

    fun setProduct(product: ProductPresentationModel) {
        this.product = product

        val isBundle = product.isBundle
        val isOneClickVisible = product.isOneClickVisible
        val priceModel = product.price
        val expiringText = priceModel.expireText

        with(binding) {
            tvTitle.text = product.name
            with(product.shippingLabel) {
                tvShippingLabel.setVisibility(if (this != null) VISIBLE else GONE)
                this?.let { shippingLabel ->
                    val textColor = shippingLabel.textColor
                    tvShippingLabel.text = shippingLabel.text
                    // The when covers only DELIVERY and PICKUP. The chosen icon is then tinted
                    // with the label's text color through SRC_IN, so the icon takes that color
                    // while keeping its shape.
                    val iconRes = when (shippingLabel.type) {
                        ShippingLabelIconType.DELIVERY -> R.drawable.ic_delivery_small
                        ShippingLabelIconType.PICKUP -> R.drawable.ic_pickup_small
                    }
                    tvShippingLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
                    val textColorInt = textColor.resolve(tvShippingLabel.context)
                    tvShippingLabel.compoundDrawablesRelative.forEach {
                        it?.colorFilter = PorterDuffColorFilter(textColorInt, PorterDuff.Mode.SRC_IN)
                    }
                    tvShippingLabel.setTextColor(textColor.resolve(tvShippingLabel.context))

                    val backgroundColor = shippingLabel.backgroundColor
                    tvShippingLabel.backgroundTintList = ColorStateList.valueOf(backgroundColor.resolve(tvShippingLabel.context))
                }
            }

            val discount = priceModel.discount
            tvDiscount.setVisibility(
                if (discount != null) VISIBLE else GONE
            )
            tvDiscount.text = discount?.resolve(context)

            val firstLabel = product.labels?.firstOrNull()
            tvHit.setVisibility(
                if (firstLabel != null) VISIBLE else GONE
            )
            tvHit.text = firstLabel?.name ?: ""

            // This is also shown when there is no shipping label at all, as long as isFirst is
            // true, so a first product with a PICKUP label shows it too.
            tvDelivery.setVisibility(
                if (product.shippingLabel?.type != ShippingLabelIconType.DELIVERY && product.isFirst) VISIBLE else GONE
            )

            tvPrescription.setVisibility(
                if (product.byPrescription) VISIBLE else GONE
            )
            val cheaperStartFrom =  product.cheaperStartFrom

            // The chip needs a cheaperStartFrom value and no one-click button, while its text view
            // needs only the value.
            cardChipper.setVisibility(
                if (cheaperStartFrom != null && !isOneClickVisible) VISIBLE else GONE
            )

            tvCheaperStartFrom.setVisibility(
                if (cheaperStartFrom != null) VISIBLE else GONE
            )

            cheaperStartFrom?.let {
                // The amount is rounded to a whole number before it is formatted into the string,
                // so 149.6 becomes 150.
                tvCheaperStartFrom.text = context.getString(
                    R.string.catalog_cheaper_start_from,
                    it.amount.roundToInt()
                )
                tvCheaperTitle.text = it.text
            }

            icImage.loadProductImage(product)

            icFavorite.apply {
                val isFavorite = product.isFavorite
                setColorFilter(
                    if (isFavorite) getContext().getColor(R.color.item_catalog_product_favourite_icon)
                    else getContext().getColor(R.color.grey_400)
                )
            }

            icTrash.setVisibility(
                if (product.isDeleteButtonVisible) VISIBLE else GONE
            )

            priceView.setPrice(priceModel)
            tvBonuses.setBonusValue(product.bonuses)

            // These three checks make the buttons depend on the mode. A bundle shows only the
            // replace button, and a non-bundle with one-click shows only buy-in-one-click. Any
            // other product shows add-to-cart unless hideCounter is set, in which case none of the
            // three is shown.
            when {
                !product.hideCounter && !isOneClickVisible && !isBundle -> {
                    tvAddToCart.setVisibility(VISIBLE)
                }
                else -> {
                    tvAddToCart.setVisibility(GONE)
                }
            }
            // The counter is bound even while its button is hidden, so it holds current data if a
            // later bind shows it.
            tvAddToCart.bind(product.counter)
            when {
                isOneClickVisible && !isBundle -> {
                    btnBuyInOneClick.setVisibility(VISIBLE)
                }
                else -> {
                    btnBuyInOneClick.setVisibility(GONE)
                }
            }
            when {
                isBundle -> {
                    btnReplaceOnBundle.setVisibility(VISIBLE)
                }
                else -> {
                    btnReplaceOnBundle.setVisibility(GONE)
                }
            }
            // Unlike the init listeners, this one captures the product passed in, so it is
            // replaced on every bind.
            btnReplaceOnBundle.setDebouncedClickListener(300L) { product.onReplaceOnBundleClick() }

            // Expiry text appears only together with the one-click button, and only when the price
            // model supplies it.
            tvExpiring.setVisibility(
                if (isOneClickVisible && expiringText != null) VISIBLE else GONE
            )
            tvExpiring.text = expiringText?.resolve(context)
        }
    }
}
