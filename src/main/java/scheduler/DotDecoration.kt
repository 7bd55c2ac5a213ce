package scheduler

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import days.DateItem
import java.util.Calendar

/**
 * Marks the days that have intakes with a dot of [color] and [radius] under the day rows of the
 * period (views tagged with their day's start in ms, as TabPresenter tags them).
 */
class DotDecoration(color: Int, private val radius: Float) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private var days: Set<Long> = emptySet()

    fun setDates(dates: Collection<DateItem>) {
        days = dates.map { dayStart(it.date) }.toSet()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val day = child.tag as? Long ?: continue
            if (dayStart(day) in days) c.drawCircle((child.left + child.right) / 2f, child.bottom - radius * 2, radius, paint)
        }
    }

    private fun dayStart(millis: Long) = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
