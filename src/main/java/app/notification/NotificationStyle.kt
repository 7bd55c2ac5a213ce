package app.notification

import androidx.annotation.ColorRes
import ru.zenvenix.R

/** The colours of a notification row: its background tint, icon tint, text and subtitle. */
enum class NotificationStyle(
    @param:ColorRes val backgroundRes: Int,
    @param:ColorRes val iconTintRes: Int,
    @param:ColorRes val textColorRes: Int,
    @param:ColorRes val subTitleColorRes: Int,
) {
    SUCCESS(R.color.notification_success_bg, R.color.notification_success_icon, R.color.notification_text, R.color.notification_sub_title),
    ERROR(R.color.notification_error_bg, R.color.notification_error_icon, R.color.notification_text, R.color.notification_sub_title),
    // The store selection map's "no stores here" notice.
    EMPTY_STATE(R.color.notification_empty_state_bg, R.color.notification_empty_state_icon, R.color.notification_text, R.color.notification_sub_title),
}
