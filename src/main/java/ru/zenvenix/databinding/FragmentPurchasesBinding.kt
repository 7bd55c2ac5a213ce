package ru.zenvenix.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** View binding of layout fragment_purchases (written by hand; the build generates no bindings). */
class FragmentPurchasesBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: ToolbarView,
    @JvmField val purchaseList: RecyclerView,
    @JvmField val products: PurchasesProductsBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentPurchasesBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentPurchasesBinding(
                view as LinearLayout,
                required(R.id.toolbar),
                required(R.id.purchase_list),
                PurchasesProductsBinding.bind(required(R.id.products)),
            )
        }
    }
}
