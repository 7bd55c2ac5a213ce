package notificationsadapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.period.DatePeriod
import app.filter.period.NotificationDomainModel
import ru.zenvenix.R

/**
 * The notifications list (ProfileNotificationsFragment): a period's title (DatePeriod, with the
 * notifications_group_* texts ActionHandler case 5 gives them) above its notifications' title and text.
 */
class NotificationsAdapter : ListAdapter<Any, NotificationsAdapter.Holder>(Diff) {

    class Holder(val view: LinearLayout) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = if (getItem(position) is DatePeriod) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        repeat(if (viewType == 0) 1 else 2) { row.addView(TextView(parent.context)) }
        (row.getChildAt(0) as TextView).setTypeface(null, Typeface.BOLD)
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val title = holder.view.getChildAt(0) as TextView
        when (val item = getItem(position)) {
            is DatePeriod -> title.setText(
                when (item) {
                    DatePeriod.TODAY -> R.string.notifications_group_today
                    DatePeriod.LAST_WEEK -> R.string.notifications_group_week
                    DatePeriod.LAST_3_MONTHS -> R.string.notifications_group_3_months
                    DatePeriod.EARLIER -> R.string.notifications_group_earlier
                }
            )
            is NotificationDomainModel -> {
                title.text = item.title
                (holder.view.getChildAt(1) as TextView).text = item.text
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is NotificationDomainModel && newItem is NotificationDomainModel) oldItem.uid == newItem.uid else oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
