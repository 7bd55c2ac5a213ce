package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.state4.UiUtils

/**
 * The list dividers of the bonus programme lists; kind picks the list. 1 = the horizontal card
 * carousel (BonusItemHolder view type 8): every card already carries its own 16dp start margin,
 * so the divider only leaves the same 16dp after the last card.
 */
class ListDividerDecoration(private val kind: Int) : RecyclerView.ItemDecoration() {

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (kind == 1 && position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.right = UiUtils.dpToPx(16)
        }
    }
}
