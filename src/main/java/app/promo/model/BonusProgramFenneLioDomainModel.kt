/*
 * Carries an icon, an image and HTML description text.
 */
package app.promo.model

data class BonusProgramFenneLioDomainModel(
    val icon: String,
    val image: String,
    val descriptionHTML: String,
)
