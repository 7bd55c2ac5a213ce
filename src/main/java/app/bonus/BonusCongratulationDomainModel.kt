/*
 * Immutable holder of a bonus congratulation's title, description and image URL.
 */
package app.bonus

data class BonusCongratulationDomainModel(
    val title: String,
    val description: String,
    val imageUrl: String,
)
