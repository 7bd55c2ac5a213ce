/*
 * Holds one image's URL and whether it is the active one.
 */
package app.store.models

data class ImagePresentationModel(
    val url: String,
    val isActive: Boolean,
)
