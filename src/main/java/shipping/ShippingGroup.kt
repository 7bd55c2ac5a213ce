package shipping

import app.state4.TextValue2

/**
 * A status line: its type (look), a title and an optional subtitle, each resolved against the
 * view's context when shown.
 */
data class ShippingGroup(
    val type: ShippingGroupType,
    val title: TextValue2,
    val subtitle: TextValue2?
)
