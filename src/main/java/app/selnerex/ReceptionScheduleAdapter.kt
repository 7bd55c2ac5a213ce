/*
 * Shows a mixed list of reception schedule rows in a RecyclerView, backed by the mutable items
 * list. getItemViewType maps each item's kind to an integer type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder from the item at the same
 * position. Row clicks go through wrapper objects built from this adapter and the row's item,
 * attached with a 300 ms delayed click helper. The adapter never edits items or calls notify
 * methods itself.
 */
package app.selnerex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import android.widget.ImageView
import app.dispatch3.ItemClickAction
import app.calendar.state.ScheduleAction as ScheduleEvent
import app.selnerex.enums.MealTiming
import app.selnerex.model.ScheduleOptionType
import ui.binding.EmptyStateBinding
import uikit.setClickListenerWithDelay
import ru.zenvenix.R
import logging.Logger

class ReceptionScheduleAdapter(
    @JvmField val database: (ScheduleEvent) -> Unit,
    @JvmField val listener: ReceptionScheduleAction?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Positions from getItemViewType and onBindViewHolder index straight into this list, so its
     * size and order must match what the RecyclerView was last notified of.
     */
    val items = mutableListOf<ListItem>()

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            // ScreenHeaderItem and AddTimeItem are matched by equality as single values, the other
            // kinds by type check, and the first matching branch wins.
            ScreenHeaderItem -> SCREEN_HEADER_TYPE
            is TimeOfTakingItem -> TIME_SLOT_TYPE
            is SingleRowItem -> SINGLE_ROW_TYPE
            is DoubleRow -> DOUBLE_ROW_TYPE
            AddTimeItem -> ADD_TIME_TYPE
            is ProductFromCatalog -> PRODUCT_ROW_TYPE
            is HeaderItem -> HEADER_TYPE
            else -> {
                // An unknown item is logged and given type 0, which has no branch in
                // onCreateViewHolder, so creating its holder ends in error().
                Logger.logUnhandled()
                0
            }
        }

    }

    override fun getItemCount(): Int {
        return items.count()
    }


    /**
     * Each branch inflates with attachToRoot false because the RecyclerView attaches item views
     * itself. The time slot, add time, single row and double row holders also receive this
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TIME_SLOT_TYPE -> return TimeSlotViewHolder(this,LayoutInflater.from(parent.context).inflate(
                R.layout.item_medical_reminder_time_slot, parent, false)
            )
            ADD_TIME_TYPE -> {
                return ScheduleViewHolder(this,LayoutInflater.from(parent.context).inflate(
                    R.layout.item_medical_reminder_add_time_slot_list_item, parent, false)
                )
            }
            SINGLE_ROW_TYPE -> return ProductSummaryViewHolder(this,LayoutInflater.from(parent.context).inflate(
                R.layout.item_medical_reminder_reception_schedule_single_input_row,
                parent,
                false
            ))
            DOUBLE_ROW_TYPE -> return TrackingRowViewHolder(this,LayoutInflater.from(parent.context).inflate(
                R.layout.item_medical_reminder_reception_schedule_double_input_row,
                parent,
                false
            )
            )
            HEADER_TYPE ->  return TextViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_medical_reminder_reception_schedule_header, parent, false))
             PRODUCT_ROW_TYPE ->
                 return ProductRowViewHolder(
                     LayoutInflater.from(parent.context)
                         .inflate(R.layout.item_medical_reminder_reception_schedule_product_from_catalog, parent, false))
             SCREEN_HEADER_TYPE ->{
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_medical_reminder_reception_schedule_screen_header, parent, false)
                // The screen header layout's root view must be a TextView, or this cast throws.
                return EmptyViewHolder(view as TextView)
            }
            else -> error("Unexpected viewType: $viewType")
        }
    }

    /**
     * The holder class chosen here and the item cast must stay paired the same way getItemViewType
     * and onCreateViewHolder pair them, or a cast below throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if(holder is TimeSlotViewHolder) {
            // The slots are counted over the whole list on every bind. With two slots the remove
            // icon is enabled, and with one it is dimmed to 0.3 alpha.
            val size = items.count { it is TimeOfTakingItem }
            val timeSlot = item as TimeOfTakingItem
            with(holder.binding) {
                val subtitle = subtitle as TextView
                val title = title as TextView
                val icon = icon as ImageView
                subtitle.text = timeSlot.time.toString()
                // The template receives id + 1, so a slot with id 0 is shown as number 1.
                title.text =
                    root.resources.getString(
                        R.string.medical_reminder_reception_scheduler_screen_take_time_template,
                        timeSlot.id + 1
                    )
                // The last remaining time slot cannot be removed
                if (size == 1) {
                    icon.isEnabled = false
                    icon.alpha = 0.3f
                } else {
                    icon.isEnabled = true
                    icon.alpha = 1f
                }
                // Fresh wrappers are built on every bind and replace the recycled view's earlier
                // listeners. The icon and the subtitle get codes 0 and 1 for the same slot.
                icon.setClickListenerWithDelay(300L, ReminderActionLambda(this@ReceptionScheduleAdapter, timeSlot, 0)::invoke)
                subtitle.setClickListenerWithDelay(300L, ReminderActionLambda(this@ReceptionScheduleAdapter, timeSlot, 1)::invoke)

            }
        }
        else  if (holder is ScheduleViewHolder){
            with(holder.binding) {
                (child as View).setClickListenerWithDelay(300L, ScheduleAction(this@ReceptionScheduleAdapter, 0)::invoke)
            }
        }
        else if (holder is ProductSummaryViewHolder) {
            (item as SingleRowItem).also {
                with(holder.binding) {
                    val summaryValue =
                        when (it.type) {
                            ScheduleOptionType.RULE ->{
                                // selectedPosition indexes MealTiming in declaration order. An
                                // out-of-range position gives null, and the label TextView then
                                // shows empty text.
                                MealTiming.entries.toList().getOrNull(it.selectedPosition)?.let { mealTiming ->
                                    root.context.getString(mealTiming.labelRes)
                                }
                            }
                            ScheduleOptionType.DAY -> {
                                // Positions are zero-based. Position 0 gives "1 день", 1 gives "2
                                // дня", 4 gives "5 дней", 10 gives "11 дней" because 11 % 100 is
                                // 11, and 20 gives "21 день".
                                val duration = it.selectedPosition + 1
                                // Russian plural form of "day"
                                val ending = when {
                                    duration % 10 == 1 && duration % 100 != 11 -> "день"
                                    duration % 10 in 2..4 && duration % 100 !in 12..14 -> "дня"
                                    else -> "дней"
                                }

                                "$duration $ending"
                            }
                            else -> {
                                Logger.logUnhandled()
                                // This return leaves onBindViewHolder entirely, so for any other
                                // type the recycled view keeps the text and listener from its
                                // previous bind.
                                return
                            }
                        }
                    (icon as TextView).text = summaryValue

                    (title as View).setClickListenerWithDelay(300L, ItemClickAction(19, this@ReceptionScheduleAdapter, it)::invoke)
                }
            }
        }
        else if (holder is TrackingRowViewHolder) {
            (item as DoubleRow).also {
                with(holder.binding) {
                    // The double row binding nests two row bindings, subtitle for the start date
                    // and title for the duration, each used as label, value and button. The inner
                    // names shadow the outer ones, so resources are reached through
                    // holder.binding.
                    with(subtitle as EmptyStateBinding) {
                        val title = icon as TextView
                        val value = subtitle as TextView
                        val actionButton = this.title as View
                        title.text = holder.binding.root.resources.getString(R.string.medical_reminder_reception_scheduler_start_of_taking_row_title)
                        // Today and tomorrow are compared against the date at bind time, so these
                        // labels only change when the row is bound again. Other dates show the day
                        // number and the full month name in Russian.
                        value.text = when (it.startDateOfTacking) {
                            LocalDate.now() -> holder.binding.root.context.getString(R.string.medical_reminder_today)
                            LocalDate.now().plusDays(1) -> holder.binding.root.context.getString(R.string.medical_reminder_tomorrow)
                            else -> it.startDateOfTacking.format(DateTimeFormatter.ofPattern("d MMMM", Locale("ru")))
                        }
                        // The value is forced visible on every bind, whatever the layout's default
                        // is.
                        value.visibility = View.VISIBLE
                        actionButton.setClickListenerWithDelay(300L, ScheduleAction(this@ReceptionScheduleAdapter, 1)::invoke)
                    }

                    with(title as EmptyStateBinding) {
                        val title = icon as TextView
                        val value = subtitle as TextView
                        val actionButton = this.title as View
                            title.text =
                                holder.binding.root.resources.getString(R.string.medical_reminder_reception_scheduler_duration_of_taking_row_title)
                        // Exactly 365 shows the daily label. Any other count goes to the plurals
                        // resource, where it both picks the plural form and fills the placeholder,
                        // so 30 gives the form for 30 with "30" inserted.
                        value.text = if (it.durationOfTacking == 365) holder.binding.root.context.getString(
                            R.string.medical_reminder_daily
                        ) else
                            holder.binding.root.context.resources.getQuantityString(
                                R.plurals.medical_reminder_duration_days,
                                it.durationOfTacking,
                                it.durationOfTacking
                            )
                        value.visibility = View.VISIBLE
                        // This row uses code 18 with the DoubleRow item, while the single row uses
                        // code 19 with its SingleRowItem.
                        actionButton.setClickListenerWithDelay(300L, ItemClickAction(18, this@ReceptionScheduleAdapter, it)::invoke)
                    }
                }
            }
        }
        else if (holder is TextViewHolder){
            with(holder) {
                // Header rows only show the item's title and have no click handling.
                holder.binding.title.text = (item as HeaderItem).title

            }
        }
        else if (holder is ProductRowViewHolder){
           (item as ProductFromCatalog).also{
               with(holder) {
                   with(holder.binding) {
                   // Glide.with(view) ties the load to the lifecycle of the view's host, and
                   // loading again into the same ImageView cancels that view's earlier request, so
                   // recycled rows do not show stale images.
                   Glide.with(icon).load(it.productImage).into(holder.binding.icon)
                       text.text = it.productName
                   }
               }

           }
        }
    }

    /**
     * View types run from 1 to 7, and 0 is left for the unknown-item case in getItemViewType.
     */
    companion object {
        private const val TIME_SLOT_TYPE = 1
        private const val ADD_TIME_TYPE = 2
        private const val SINGLE_ROW_TYPE = 3
        private const val DOUBLE_ROW_TYPE = 4
        private const val HEADER_TYPE = 5
        private const val PRODUCT_ROW_TYPE = 6
        private const val SCREEN_HEADER_TYPE = 7
    }
}
