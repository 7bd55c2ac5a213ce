package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import reminders.ScheduledAdapter

/** Parts the schedule's rows by time: a gap above the first intake of each time. */
class ScheduledItemDecoration(private val adapter: ScheduledAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        val position = holder.bindingAdapterPosition
        if (holder.bindingAdapter !== adapter || position <= 0) return
        if (adapter.getItem(position).timeOfReceipt != adapter.getItem(position - 1).timeOfReceipt) {
            outRect.top = (GAP_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val GAP_DP = 16
    }
}
