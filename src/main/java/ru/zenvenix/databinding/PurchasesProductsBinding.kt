package ru.zenvenix.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R

/** View binding of layout purchases_products, fragment_purchases' offered products block (written by hand). */
class PurchasesProductsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val productsList: RecyclerView,
    @JvmField val cancelButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PurchasesProductsBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return PurchasesProductsBinding(view as LinearLayout, required(R.id.products_list), required(R.id.cancel_button))
        }
    }
}
