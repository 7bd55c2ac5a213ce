package app.base

import androidx.core.view.isVisible
import checkout.totals.TotalsPresentationModel
import ui.binding.PricesSummaryBinding

/**
 * Shows a cart's totals in layout_prices_summary (CartItemViewHolder's totals row): the products'
 * count and sum, the old price, delivery and bonuses when the model has them, and the total. A row
 * whose value is null is hidden.
 */
object SummaryBinder {
    @JvmStatic
    fun bind(binding: PricesSummaryBinding, model: TotalsPresentationModel) {
        val context = binding.rootView.context
        binding.productCountText.text = model.productsCount.resolve(context)
        binding.productsSummaryPriceText.text = model.productsSummaryPrice?.resolve(context)
        binding.priceOldText.isVisible = model.oldPrice != null
        binding.priceOldText.text = model.oldPrice?.resolve(context)
        binding.deliveryLayout.isVisible = model.delivery != null
        binding.deliveryText.text = model.delivery?.resolve(context)
        binding.bonusLayout.isVisible = model.showBonusInfo
        binding.bonusInfoText.text = model.bonusInfoText.resolve(context)
        binding.bonusInfoIcon.setOnClickListener { model.onBonusInfoClick() }
        binding.summaryPriceText.text = model.totalPrice.resolve(context)
        binding.withDeliveryText.isVisible = model.withDelivery
    }
}
