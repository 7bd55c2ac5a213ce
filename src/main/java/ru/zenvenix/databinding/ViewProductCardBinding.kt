package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.counter.CounterView
import ru.zenvenix.ui.utils.design_components.label.BonusView
import ru.zenvenix.ui.utils.design_components.price.PriceView

/** Binding of the merge layout view_product_card, whose root is the ProductCardHorizontalView it is inflated into. */
internal class ViewProductCardBinding private constructor(
    private val rootView: ViewGroup,
    val icFavorite: AppCompatImageView,
    val icTrash: AppCompatImageView,
    val icImage: AppCompatImageView,
    val tvTitle: AppCompatTextView,
    val tvShippingLabel: AppCompatTextView,
    val tvDiscount: AppCompatTextView,
    val tvHit: AppCompatTextView,
    val tvDelivery: AppCompatTextView,
    val tvPrescription: AppCompatTextView,
    val cardChipper: View,
    val tvCheaperStartFrom: TextView,
    val tvCheaperTitle: TextView,
    val priceView: PriceView,
    val tvBonuses: BonusView,
    val tvAddToCart: CounterView,
    val btnBuyInOneClick: ButtonView,
    val btnReplaceOnBundle: ButtonView,
    val tvExpiring: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewProductCardBinding {
            inflater.inflate(R.layout.view_product_card, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: View): ViewProductCardBinding = ViewProductCardBinding(
            root as ViewGroup, find(root, R.id.ic_favorite), find(root, R.id.ic_trash), find(root, R.id.ic_image),
            find(root, R.id.tv_title), find(root, R.id.tv_shipping_label), find(root, R.id.tv_discount),
            find(root, R.id.tv_hit), find(root, R.id.tv_delivery), find(root, R.id.tv_prescription),
            find(root, R.id.card_chipper), find(root, R.id.tv_cheaper_start_from), find(root, R.id.tv_cheaper_title),
            find(root, R.id.price_view), find(root, R.id.tv_bonuses), find(root, R.id.tv_add_to_cart),
            find(root, R.id.btn_buy_in_one_click), find(root, R.id.btn_replace_on_bundle), find(root, R.id.tv_expiring)
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
