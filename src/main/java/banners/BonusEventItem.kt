package banners

import app.domain.Advertising

/**
 * One banner of the carousel: its advertiser data (only when both advertiser and erid are given),
 * its image and the link it opens, which may be missing.
 */
data class BonusEventItem(
    val advertising: Advertising?,
    val image: String,
    val link: String?,
)
