package sid.sdk.elk.utils.events

import sid.sdk.global.utils.events.SIDEvents

/**
 * What an ELK screen reports to the host app: the screen's show, hide, error and reload, and its
 * widgets' show, open, click and error.
 */
sealed interface ELKEvents : SIDEvents {
    data object ShowELK : ELKEvents
    data object HideELK : ELKEvents
    data object ErrorELK : ELKEvents
    data object ReloadELK : ELKEvents

    data class ShowWidgetELK(val widgetName: String) : ELKEvents

    data class OpenWidgetELK(val widgetId: String, val source: String) : ELKEvents

    data class ClickELK(val elementName: String) : ELKEvents

    data class WidgetErrorELK(
        val widgetName: String,
        val code: Int?,
        val message: String?
    ) : ELKEvents
}
