package facets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.clean.domain.models.Filter
import wi.SelectionAdapter

/** A clean-domain facet's values on the clean facet screen (the twin of eh.FilterAdapter), each a checkable row with its name. */
class FacetAdapter(mode: Mode) : SelectionAdapter<Filter, FacetAdapter.ViewHolder>(mode) {

    private val multiple = mode == Mode.MULTI_CHOICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            if (multiple) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice,
            parent, false
        ) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.text = getItem(position).value
        holder.view.isChecked = isChecked(position)
        holder.view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) setChecked(position, !isChecked(position))
        }
    }

    class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
