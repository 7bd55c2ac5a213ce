package reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.RemindScheduled
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The day's intakes of the schedule tab: time, name and status; a tap comes out of [itemClicks]. Shows nothing while disabled. */
open class ScheduledAdapter : RecyclerView.Adapter<RemindAdapter.ViewHolder>() {

    private var items: List<RemindScheduled> = emptyList()
    private var enabled = false
    private val clicks = MutableSharedFlow<RemindScheduled>(extraBufferCapacity = 1)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun itemClicks(): Flow<RemindScheduled> = clicks

    fun submit(items: List<RemindScheduled>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    /** The intake at [position], to group the rows by time. */
    fun getItem(position: Int): RemindScheduled = items[position]

    override fun getItemCount(): Int = if (enabled) items.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RemindAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_remind, parent, false))

    override fun onBindViewHolder(holder: RemindAdapter.ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = "${timeFormat.format(Date(item.timeOfReceipt))}  ${item.remind.name}"
        holder.details.text = item.status ?: item.remind.dosage
        holder.itemView.setOnClickListener { clicks.tryEmit(item) }
    }
}
