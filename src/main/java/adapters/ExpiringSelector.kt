package adapters

import android.view.View
import android.widget.TextView
import com.quarovex.clean.domain.models.ProductExpiring
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The product's expiring options, two to a row: the checked one is marked; a tap checks it (and
 * unchecks the rest) and hands it out of [selections].
 */
class ExpiringSelector : Section<ProductExpiring>(R.layout.item_details_key_value) {

    private val selected = MutableSharedFlow<ProductExpiring>(extraBufferCapacity = 1)

    val selections: Flow<ProductExpiring> = selected

    override fun bind(view: View, item: ProductExpiring, position: Int) {
        view.requireViewById<TextView>(R.id.key).text = item.text
        view.requireViewById<TextView>(R.id.value).text = view.context.getString(R.string.item_details_price, item.price)
        view.isActivated = item.isChecked
        view.setOnClickListener {
            if (item.isChecked) return@setOnClickListener
            items.forEach { it.isChecked = it === item }
            notifyDataSetChanged()
            selected.tryEmit(item)
        }
    }
}
