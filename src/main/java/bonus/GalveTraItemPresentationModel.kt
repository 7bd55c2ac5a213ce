/*
 * Holds one item's title, description, image and bonus amount.
 */
package bonus

data class GalveTraItemPresentationModel(
    val title: String,
    val description: String,
    val image: String,
    val bonus: Double
)
