package shipping

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.zenvenix.R

/**
 * The look of a status row (StatusView): its background, icon and the colours of icon and text.
 */
enum class ShippingGroupType(
    @DrawableRes val background: Int,
    @DrawableRes val icon: Int,
    @ColorRes val iconColor: Int,
    @ColorRes val textColor: Int
) {
    SUCCESS(R.drawable.bg_status_success, R.drawable.ic_info, R.color.success_800, R.color.success_800),
    WARNING(R.drawable.bg_status_warning, R.drawable.ic_info, R.color.status_warning, R.color.status_warning),
    EMPTY(R.drawable.bg_status_empty, R.drawable.ic_info, R.color.grey_700, R.color.grey_700)
}
