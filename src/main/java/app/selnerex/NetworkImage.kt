/*
 * A serializable ProductImage variant that holds only an image URL.
 */
package app.selnerex

import kotlinx.serialization.Serializable

@Serializable
data class NetworkImage(val url: String) : ProductImage()
