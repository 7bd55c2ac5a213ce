package decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of one adapter (given by [setAdapter]; every row when none is
 * given), across a list of [orientation]; [showFirst] adds one before the adapter's first row,
 * [showLast] one after its last.
 */
class DividerDecoration(
    private val divider: Drawable?,
    private val orientation: Int,
    private val showFirst: Boolean,
    private val showLast: Boolean,
) : RecyclerView.ItemDecoration() {

    private var adapter: RecyclerView.Adapter<*>? = null

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
    }

    private fun size() = divider?.let { if (orientation == RecyclerView.VERTICAL) it.intrinsicHeight else it.intrinsicWidth }?.coerceAtLeast(1) ?: 0

    /** Whether a divider goes before and after the row of [view]. */
    private fun sides(parent: RecyclerView, view: View): Pair<Boolean, Boolean> {
        val holder = parent.getChildViewHolder(view)
        if (adapter != null && holder.bindingAdapter !== adapter) return false to false
        val position = holder.bindingAdapterPosition
        val count = holder.bindingAdapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION) return false to false
        return (showFirst && position == 0) to (showLast || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val (before, after) = sides(parent, view)
        val size = size()
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, if (before) size else 0, 0, if (after) size else 0)
        else outRect.set(if (before) size else 0, 0, if (after) size else 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val size = size()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val (before, after) = sides(parent, child)
            if (orientation == RecyclerView.VERTICAL) {
                if (before) drawable.setBounds(parent.paddingLeft, child.top - size, parent.width - parent.paddingRight, child.top).also { drawable.draw(c) }
                if (after) drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + size).also { drawable.draw(c) }
            } else {
                if (before) drawable.setBounds(child.left - size, parent.paddingTop, child.left, parent.height - parent.paddingBottom).also { drawable.draw(c) }
                if (after) drawable.setBounds(child.right, parent.paddingTop, child.right + size, parent.height - parent.paddingBottom).also { drawable.draw(c) }
            }
        }
    }
}
