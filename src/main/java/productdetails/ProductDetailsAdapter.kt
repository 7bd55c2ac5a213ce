package productdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.view.ItemListAdapter
import app.items.view.ItemViewType2
import app.ui.detail.ContentHolder
import app.ui.detail.ProductHolder
import ru.zenvenix.R

/**
 * The details screen's rows (ItemListAdapter binds them): the description as a collapsible row (ProductHolder kind 3),
 * attributes (ContentHolder kind 1), the analogs block and the bundles block (ProductHolder kind 0). The name is the one
 * app.dispatch3.LambdaDispatcher.2 (kinds 27/28, out) casts to.
 */
class ProductDetailsAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (val type = ItemViewType2.types[viewType]) {
            ItemViewType2.ITEM_ATTRIBUTE -> ContentHolder(inflater.inflate(R.layout.item_details_attribute, parent, false), 1)
            ItemViewType2.ITEM_ANALOGS -> ProductHolder(inflater.inflate(R.layout.item_details_analogs, parent, false), 0)
            ItemViewType2.ITEM_BUNDLE_PRODUCTS -> ProductHolder(inflater.inflate(R.layout.item_details_bundles, parent, false), 0)
            ItemViewType2.DROP_DOWN_ITEM -> ProductHolder(inflater.inflate(R.layout.item_dropdown, parent, false), 3)
            else -> throw IllegalArgumentException("No product details row for $type")
        }
    }
}
