package app.dispatch3

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.catalog.model.HomeBannerAdapter
import app.checkout2.OpenPromotionDetails
import app.catalog.model.ItemLongBannerView
import app.catalog.model.ItemShortBannerView
import com.fensanix.sdk.R
import notifications.MessageNotifier
import push.PushMessage
import ru.zenvenix.ui.jivochat.JivoChatActivity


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
            // A chat message push (PushDispatcher) becomes the chat's notification, which opens the chat screen.
            8 -> {
                val notifier = first as MessageNotifier
                val message = second as PushMessage
                // The notification args must hold at least two entries and both must be Strings.
                // Otherwise this throws IndexOutOfBoundsException or ClassCastException.
                val formatArgs = arrayOf<Any>(
                    message.notification.args[0] as String,
                    message.notification.args[1] as String
                )
                val provider = notifier.contextProvider
                val title = provider.context.getString(R.string.notification_message_title)
                val text = provider.context.getString(R.string.notification_message_text_format, *formatArgs)
                // On Android 8.0 and later, a notification is shown only if a channel with this id
                // has already been created.
                val builder = NotificationCompat.Builder(provider.context, "jivo_sdk_message")
                builder.setSmallIcon(R.drawable.jivo_sdk_ic_notification_small)
                builder.setColor(ContextCompat.getColor(provider.context, R.color.darkPastelGreen))
                builder.setAutoCancel(true)
                builder.setContentTitle(title)
                builder.setContentText(text)
                val intent = Intent(provider.context, JivoChatActivity::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one
                // PendingIntent and update it. Android 12 and later require an explicit mutability
                // flag.
                val activity = PendingIntent.getActivity(
                    provider.context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                builder.setContentIntent(activity)
                val notification = builder.build()
                // The fixed id 1 makes each new message replace the previous notification instead
                // of adding another one.
                notifier.notificationManager.value.notify(1, notification)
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
