/*
 * Holds a progress bar's range, filled percentage, optional colours and last-level flag.
 */
package app.promo.model

data class BonusProgramProgressBarDomainModel(
    val from: Double,
    val to: Double,
    val currentPercent: Float,
    val lineActiveColor: String?,
    val lineInactiveColor: String?,
    val textColor: String?,
    val isLastLoyaltyLevel: Boolean
)
