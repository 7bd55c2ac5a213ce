/*
 * Push notification content, where deeplink and image URL may be absent and extra data is untyped.
 */
package push2

data class PushPayload(
    val id: String,
    val title: String,
    val body: String,
    val deeplink: String?,
    val imageUrl: String?,
    val data: Map<*, *>
)
