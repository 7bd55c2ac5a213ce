package ko

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The button to the client's orders, naming how many were placed; [clicks] emits on each tap. */
class OrderListState : Section<Int>(R.layout.item_order_detail_row) {

    private val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun setItem(count: Int) = setItems(listOf(count))

    fun clicks(): Flow<Unit> = clicks

    override fun bind(view: View, item: Int, position: Int) {
        (view as TextView).text = view.resources.getQuantityString(R.plurals.order_success_to_orders, item, item)
        view.setOnClickListener { clicks.tryEmit(Unit) }
    }
}
