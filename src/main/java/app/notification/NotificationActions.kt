package app.notification

/** What a notification's action button and close icon run when clicked. */
class NotificationActions(
    val buttonClick: () -> Any? = {},
    val closeIconClick: () -> Any? = {},
)
