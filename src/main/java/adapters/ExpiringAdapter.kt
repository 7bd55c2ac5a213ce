package adapters

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The title row of the product's expiring (shelf life) options: a tap folds or unfolds the options
 * below it, and the new state (true: unfolded) comes out of [expandChanges].
 */
class ExpiringAdapter : Section<Unit>(R.layout.item_details_text) {

    private var expanded = true
    private val changes = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val expandChanges: Flow<Boolean> = changes

    init {
        setItems(listOf(Unit))
    }

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<TextView>(R.id.text).setText(if (expanded) R.string.item_details_expiring_hide else R.string.item_details_expiring_show)
        view.setOnClickListener {
            expanded = !expanded
            notifyItemChanged(position)
            changes.tryEmit(expanded)
        }
    }
}
