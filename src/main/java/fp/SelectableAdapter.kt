package fp

import androidx.recyclerview.widget.RecyclerView

/** A list adapter with one selected row; a tap selects the row and tells the listener. */
abstract class SelectableAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    interface ClickListener {
        /** [ignored] is true when the tapped row was already the selected one. */
        fun onItemClick(position: Int, ignored: Boolean)
    }

    var selectedPosition: Int = RecyclerView.NO_POSITION
        private set

    protected var clickListener: ClickListener? = null

    protected fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
        clickListener?.onItemClick(position, previous == position)
    }
}
