/*
 * Internal list of three event kinds: show, click and error.
 */
package sid.sdk.elk.utils.types

internal enum class ELKEventType {
    SHOW,
    CLICK,
    ERROR,
}
