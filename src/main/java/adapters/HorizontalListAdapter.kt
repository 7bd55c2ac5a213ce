package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * One row holding a horizontal list of [adapter]'s items, with [padding] pixels at its sides; with
 * [snap] a fling stops on an item, with [reverse] the list runs from the right. The row is shown
 * while [adapter] has items.
 */
class HorizontalListAdapter(
    private val snap: Boolean,
    private val reverse: Boolean,
    private val padding: Int,
    private val adapter: RecyclerView.Adapter<*>
) : RecyclerView.Adapter<HorizontalListAdapter.ViewHolder>() {

    private var shown = adapter.itemCount > 0

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
        })
    }

    private fun update() {
        val now = adapter.itemCount > 0
        if (now == shown) return
        shown = now
        if (now) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount() = if (shown) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val list = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, reverse)
            setPadding(padding, 0, padding, 0)
            clipToPadding = false
            adapter = this@HorizontalListAdapter.adapter
        }
        if (snap) LinearSnapHelper().attachToRecyclerView(list)
        return ViewHolder(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    class ViewHolder(view: RecyclerView) : RecyclerView.ViewHolder(view)
}
