package ep

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [drawable] under the rows of one section (set by [setSpanAdapter]) of a list of
 * [spanCount] columns, under the section's last row only if [lastRow], and above its first row if
 * [firstRow]. With no section set, every row gets one.
 */
class Divider(
    private val drawable: Drawable?,
    private val spanCount: Int,
    private val lastRow: Boolean,
    private val firstRow: Boolean
) : RecyclerView.ItemDecoration() {

    private var spanAdapter: RecyclerView.Adapter<*>? = null

    fun setSpanAdapter(adapter: RecyclerView.Adapter<*>) {
        spanAdapter = adapter
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val (adapter, local) = wrapped(parent.adapter, position) ?: continue
            if (spanAdapter != null && adapter !== spanAdapter) continue
            val rows = (adapter.itemCount + spanCount - 1) / spanCount
            val row = local / spanCount
            if (row == 0 && firstRow) draw(canvas, divider, child.left, child.right, child.top - divider.intrinsicHeight.coerceAtLeast(1))
            if (row < rows - 1 || lastRow) draw(canvas, divider, child.left, child.right, child.bottom)
        }
    }

    private fun wrapped(adapter: RecyclerView.Adapter<*>?, position: Int): Pair<RecyclerView.Adapter<*>, Int>? = when (adapter) {
        null -> null
        is ConcatAdapter -> adapter.getWrappedAdapterAndPosition(position).let { it.first to it.second }
        else -> adapter to position
    }

    private fun draw(canvas: Canvas, divider: Drawable, left: Int, right: Int, top: Int) {
        divider.setBounds(left, top, right, top + divider.intrinsicHeight.coerceAtLeast(1))
        divider.draw(canvas)
    }
}
