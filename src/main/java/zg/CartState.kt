package zg

import com.quarovex.clean.domain.models.Client

/**
 * What the home screen's card sections show: the signed-in client ([card], null for a guest),
 * whether the guest has hidden the categories card, and whether the get-a-card prompt is on.
 */
data class CartState(
    val card: Client?,
    val isCategoriesHidden: Boolean,
    val isPromoEnabled: Boolean,
)
