/*
 * Forwards one ELK event, with its widget type, two optional texts and avatar status, to sendToUI
 * on the elkEvents object of the database from NativeDialogLauncher.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType

/** Внутренний обработчик [SID.Events.sendElkEvent] */
internal class SendElkEventAction(
    private val eventType: ELKEventType,
    private val widgetType: ELKWidgetType,
    private val text1: String?,
    private val text2: String?,
    private val avatarStatus: ELKAvatarStatusType
) : () -> Unit {

    override fun invoke() {
        // The database is fetched on each invoke rather than held in a field, so every call uses
        // whatever provideDatabase returns at that moment.
        NativeDialogLauncher.provideDatabase().elkEvents
            .sendToUI(eventType, widgetType, text1, text2, avatarStatus)
    }
}
