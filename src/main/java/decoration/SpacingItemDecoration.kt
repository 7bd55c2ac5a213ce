package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between the cells of a list of [spanCount] columns: half of it on each
 * side of a cell, so neighbouring cells are [spacing] apart; a one-column list gets no side space.
 */
class SpacingItemDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing / 2
        val side = if (spanCount > 1) half else 0
        outRect.set(side, half, side, half)
    }
}
