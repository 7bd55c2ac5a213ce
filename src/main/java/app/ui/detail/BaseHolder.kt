package app.ui.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items.view.ListItem

/**
 * Base of the product-details list rows: ItemListAdapter casts each holder to it and binds the
 * row's [ListItem] through [bind].
 */
abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
