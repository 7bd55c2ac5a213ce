package app.dispatch3

import androidx.annotation.DrawableRes

/**
 * One privilege of a bonus level's privilege grid (PrivilegeListBuilder): its title, its icon
 * (null when the asset name is unknown) and its description.
 */
data class PrivilegeInfo(
    val title: String,
    @DrawableRes val icon: Int?,
    val description: String,
)
