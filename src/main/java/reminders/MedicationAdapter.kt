package reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.valueobject.RemindParameter

/** The medication types of the reminder form, one chosen at a time (a tap chooses). */
class MedicationAdapter : RecyclerView.Adapter<MedicationAdapter.ViewHolder>() {

    var items: List<RemindParameter> = emptyList()
        private set
    private var selected: RemindParameter? = null

    fun setItems(items: List<RemindParameter>) {
        this.items = items
        if (selected !in items) selected = null
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RemindParameter = items[position]

    fun selectedItem(): RemindParameter? = selected

    fun select(item: RemindParameter, selected: Boolean) {
        this.selected = if (selected) item else this.selected.takeIf { it != item }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        holder.text.isChecked = item == selected
        holder.text.setOnClickListener { select(item, true) }
    }

    class ViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
