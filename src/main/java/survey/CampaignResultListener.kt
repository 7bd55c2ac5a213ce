package survey

import feedback.ui.PlatformResolver

/**
 * Hears a showing form's results: the page flow (feedback.ui.CampaignFlow) keeps each changed field's
 * latest values in [fieldEvents] (by field id) when the SDK's settings ([sdkSettings]) ask for
 * field events.
 */
class CampaignResultListener(val sdkSettings: PlatformResolver) {
    val fieldEvents: MutableMap<String, Array<String>?> = LinkedHashMap()
}
