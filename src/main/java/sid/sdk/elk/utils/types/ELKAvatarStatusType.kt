/*
 * Lists four avatar display states, from an icon to showing nothing.
 */
package sid.sdk.elk.utils.types

enum class ELKAvatarStatusType {
    ICON,
    INITIALS,
    DEFAULT,
    NOTHING
}
