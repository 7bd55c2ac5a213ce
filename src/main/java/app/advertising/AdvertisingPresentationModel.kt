/*
 * Carries the advertiser name and erid shown with an advertisement.
 */
package app.advertising

data class AdvertisingPresentationModel(
    val advertiser: String,
    val erid: String,
)
