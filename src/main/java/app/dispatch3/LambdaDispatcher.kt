package app.dispatch3

import app.catalog.model.HomeBannerAdapter
import app.checkout2.OpenPromotionDetails
import app.catalog.model.ItemLongBannerView
import app.catalog.model.ItemShortBannerView


// Runs one of several callbacks, selected by [kind], with the two captured values.
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    /**
     * The function-type casts are unchecked because generic types are erased. A lambda with the
     * wrong parameter types passes the cast and fails only when it is called. Other wrong argument
     * types fail here with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // The reminders calendar strip: a day tap goes to the adapter's day callback.
            24 -> {
                val adapter = first as app.filter.FilterAdapter
                val item = second as app.selnerex.CalendarAdapterItem
                adapter.onDayClick.invoke(item)
            }
            // The time table's medicine row menu button (talnetra.MultiTypeAdapter mode 3) asks for the row's menu.
            // Kind 22 of LambdaDispatcher.2.kt (CalendarAdapter, AdmissionItem: written nowhere) is another version's.
            22 -> {
                val adapter = first as talnetra.MultiTypeAdapter
                val medicine = second as app.selnerex.Medicine
                val onAction = adapter.source as (Any?) -> Any?
                onAction(app.calendar.state.OnMenuClicked(medicine.productId, medicine.isBundle, medicine.id))
            }
            // The time table's schedule row (talnetra.MultiTypeAdapter mode 3): its link opens the intake sheet of its time.
            // Kind 23 of LambdaDispatcher.2.kt (CalendarAdapter, IntervalItem: written nowhere) is another version's.
            23 -> {
                val adapter = first as talnetra.MultiTypeAdapter
                val scheduler = second as app.selnerex.Scheduler
                val onAction = adapter.source as (Any?) -> Any?
                onAction(app.calendar.state.OnScheduleInsertClicked(scheduler.timeOfTacking))
            }
            // The dosage sheet's unit row (talnetra.MultiTypeAdapter mode 1) selects its unit.
            // Kind 16 of LambdaDispatcher.2.kt (CalendarAdapter, MedicineItem: another version's) stays there.
            16 -> {
                val adapter = first as talnetra.MultiTypeAdapter
                val item = second as app.selnerex.DosageItem
                val onAction = adapter.source as (Any?) -> Any?
                onAction(app.calendar.state.OnFormItemClicked(item.dosageUnit))
            }
            5 -> {
                val adapter = first as HomeBannerAdapter
                val banner = second as ItemLongBannerView
                val onAction = adapter.callback
                val promotionId = banner.id
                onAction(OpenPromotionDetails(promotionId))
            }
            6 -> {
                val adapter = first as HomeBannerAdapter
                val banner = second as ItemShortBannerView
                val onAction = adapter.callback
                val promotionId = banner.id
                onAction(OpenPromotionDetails(promotionId))
            }
        }
        // Kinds 3, 10, 11, 13, 14, 21 and 26 return from inside their branches. Every other kind
        // returns Unit here.
        return Unit
    }
}
