/*
 * Holds one analytics event as action, type, category, value and a mutable properties map; the
 * secondary constructor cleans raw inputs through the companion's sanitize helpers before they
 * reach the primary constructor.
 */
package org.koin.generated.DefaultKy

import java.util.LinkedHashMap

data class ClickstreamEvent(
    val eventAction: String?,
    val internalEventType: String,
    val internalEventCategory: String?,
    val internalValue: String?,
    val properties: LinkedHashMap<String, Any> = LinkedHashMap()
) {
    /**
     * For example, an empty action becomes "unknownAction", and a category "a=b\nc" becomes "a-b
     * c".
     */
    constructor(
        eventAction: String,
        eventType: EventTypeSource,
        internalEventCategory: String?,
        internalValue: String?
    ) : this(
        eventAction = sanitize(eventAction, "unknownAction"),
        internalEventType = eventType.internalEventType(),
        internalEventCategory = sanitizeOptional(internalEventCategory),
        internalValue = sanitizeOptional(internalValue)
    )

    companion object {
        // \r\n is listed first in the alternation, so a CRLF break becomes one space instead of
        // two.
        val WHITESPACE_PATTERN = """\r\n|\r|\n|\t""".toRegex()

        // Null or empty input gives null, since the default passed is null.
        fun sanitizeOptional(value: String?): String? = sanitize(value, null)

        // Replaces '=' and line breaks/tabs, then limits the value to 256 characters.
        fun sanitize(value: String?, default: String?): String? =
            value?.takeIf { it.isNotEmpty() }?.replace('=', '-')?.replace(WHITESPACE_PATTERN, " ")
                ?.take(256) ?: default
    }
}
