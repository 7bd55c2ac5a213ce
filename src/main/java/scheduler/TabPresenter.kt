package scheduler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import datetime.DateFormatter
import java.util.Calendar
import java.util.Date

/**
 * The schedule's period: a day, a week or a month (tab 0, 1, 2) from today; previous/next move it
 * by one period, and each change goes to [onPeriod] with the period's start. Its rows are the
 * period's days, each view tagged with its day's start in ms.
 */
class TabPresenter(
    private val context: Context,
    private val onPeriod: (Date, Int) -> Unit,
) : RecyclerView.Adapter<TabPresenter.ViewHolder>() {

    private var tab = 0
    private val start: Calendar = today()
    private var days: List<Long> = emptyList()

    fun selectTab(tab: Int) {
        this.tab = tab
        start.timeInMillis = today().timeInMillis
        when (tab) {
            1 -> start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
            2 -> start.set(Calendar.DAY_OF_MONTH, 1)
        }
        changed()
    }

    fun onPreviousClick() = move(-1)

    fun onNextClick() = move(1)

    private fun move(by: Int) {
        start.add(field(), by)
        changed()
    }

    private fun field() = when (tab) {
        1 -> Calendar.WEEK_OF_YEAR
        2 -> Calendar.MONTH
        else -> Calendar.DAY_OF_YEAR
    }

    private fun changed() {
        val end = (start.clone() as Calendar).apply { add(field(), 1) }
        val day = start.clone() as Calendar
        days = buildList {
            while (day.before(end)) { add(day.timeInMillis); day.add(Calendar.DAY_OF_YEAR, 1) }
        }
        notifyDataSetChanged()
        onPeriod(start.time, tab)
    }

    private fun today() = Calendar.getInstance(DateFormatter.zone()).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = days[position]
        holder.text.text = DateFormatter.formatLocalized(days[position], "EEEE, d MMMM", context)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.requireViewById(android.R.id.text1)
    }
}
