package cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A list part of at most one row, inflated from [layoutRes]: shown while [isVisible] and [hasRow]. */
abstract class RowAdapter(@LayoutRes private val layoutRes: Int) : RecyclerView.Adapter<RowAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    var isVisible = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    protected open fun hasRow() = true

    protected abstract fun bind(view: View)

    override fun getItemCount() = if (isVisible && hasRow()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.itemView)
}
