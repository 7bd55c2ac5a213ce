package wi

import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows can be checked, one at a time ([Mode.SINGLE_CHOICE]: checking a row unchecks
 * the others) or several ([Mode.MULTI_CHOICE]); each change is told to the listener set by
 * [setOnCheckedListener].
 */
abstract class SelectionAdapter<T, VH : RecyclerView.ViewHolder>(private val mode: Mode) : RecyclerView.Adapter<VH>() {

    enum class Mode { SINGLE_CHOICE, MULTI_CHOICE }

    var items: List<T> = emptyList()
        private set
    private val checked = mutableSetOf<Int>()
    private var listener: ((Int, Boolean) -> Unit)? = null

    fun setOnCheckedListener(listener: (position: Int, checked: Boolean) -> Unit) {
        this.listener = listener
    }

    /** Shows [items] with the rows of [checkedItems] checked. */
    fun setData(items: List<T>?, checkedItems: List<T>?) {
        this.items = items.orEmpty()
        checked.clear()
        this.items.forEachIndexed { index, item -> if (checkedItems.orEmpty().contains(item)) checked.add(index) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    fun isChecked(position: Int) = position in checked

    /** Checks or unchecks the row; in single choice, checking it unchecks the others. */
    fun setChecked(position: Int, isChecked: Boolean) {
        if (isChecked && mode == Mode.SINGLE_CHOICE) {
            checked.filter { it != position }.forEach {
                checked.remove(it)
                listener?.invoke(it, false)
                notifyItemChanged(it)
            }
        }
        if (isChecked) checked.add(position) else checked.remove(position)
        listener?.invoke(position, isChecked)
        notifyItemChanged(position)
    }

    override fun getItemCount() = items.size
}
