package reminders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Remind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The reminders of the medication tab: name and dosage; a tap comes out of [itemClicks]. Shows nothing while disabled. */
class RemindAdapter : RecyclerView.Adapter<RemindAdapter.ViewHolder>() {

    private var items: List<Remind> = emptyList()
    private var enabled = true
    private val clicks = MutableSharedFlow<Remind>(extraBufferCapacity = 1)

    fun itemClicks(): Flow<Remind> = clicks

    fun submit(items: List<Remind>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (enabled) items.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_remind, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val remind = items[position]
        holder.name.text = remind.name
        holder.details.text = remind.dosage
        holder.itemView.setOnClickListener { clicks.tryEmit(remind) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.tvName)
        val details: TextView = view.requireViewById(R.id.tvDetails)
    }
}
