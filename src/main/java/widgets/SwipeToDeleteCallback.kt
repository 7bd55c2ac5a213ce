package widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cart.CartPresenter
import com.quarovex.gorzdrav.R

/**
 * Swiping a product row of [presenter] (one part of [adapter]) to the left takes it out through
 * [CartPresenter.swipe]; rows of the other parts don't swipe. The swiped space is painted red.
 */
class SwipeToDeleteCallback(
    context: Context?,
    private val adapter: ConcatAdapter,
    private val presenter: CartPresenter,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val paint = Paint().apply { color = context?.let { ContextCompat.getColor(it, R.color.cart_swipe_delete) } ?: 0 }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.bindingAdapter === presenter && presenter.isEnabled) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val local = adapter.getWrappedAdapterAndPosition(viewHolder.absoluteAdapterPosition).second
        presenter.swipe(local)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        if (dX < 0) c.drawRect(item.right + dX, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat(), paint)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
