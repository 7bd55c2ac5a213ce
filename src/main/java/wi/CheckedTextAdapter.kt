package wi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/** A facet's values (eh.FilterAdapter, facets.FacetAdapter), each a checkable row with its [text]. */
open class CheckedTextAdapter<T>(mode: Mode, private val text: (T) -> CharSequence) :
    SelectionAdapter<T, CheckedTextAdapter.ViewHolder>(mode) {

    private val multiple = mode == Mode.MULTI_CHOICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            if (multiple) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice,
            parent, false
        ) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.text = text(getItem(position))
        holder.view.isChecked = isChecked(position)
        holder.view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) setChecked(position, !isChecked(position))
        }
    }

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
