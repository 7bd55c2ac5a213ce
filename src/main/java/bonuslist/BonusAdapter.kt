package bonuslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.clean.domain.models.BonusesHistory
import com.quarovex.gorzdrav.R
import java.text.SimpleDateFormat
import java.util.Locale

/** The bonus history list: each operation's description, date and bonuses (added with a plus, spent with a minus). */
class BonusAdapter : ListAdapter<BonusesHistory, BonusAdapter.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_bonus_operation, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val operation = getItem(position)
        holder.description.text = operation.description
        // The time is in seconds.
        holder.date.text = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(operation.time * 1000)
        holder.value.text = holder.itemView.context.getString(R.string.bonus_operation_value, operation.value)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val description: TextView = view.requireViewById(R.id.description)
        val date: TextView = view.requireViewById(R.id.date)
        val value: TextView = view.requireViewById(R.id.value)
    }

    private object Diff : DiffUtil.ItemCallback<BonusesHistory>() {
        override fun areItemsTheSame(oldItem: BonusesHistory, newItem: BonusesHistory) = oldItem.areItemsTheSame(newItem)
        override fun areContentsTheSame(oldItem: BonusesHistory, newItem: BonusesHistory) = oldItem.areContentsTheSame(newItem)
    }
}
