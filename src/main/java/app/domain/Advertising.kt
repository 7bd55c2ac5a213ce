/*
 * Pairs two immutable strings, advertiser and erid, as one value.
 */
package app.domain

data class Advertising(
    val advertiser: String,
    val erid: String
)
