/*
 * Describes one media item; thumbnailUrl adds a width query only when hasMediaService is set,
 * otherwise it returns path unchanged.
 */
package app.chat

data class Media(
    val name: String = "",
    val path: String = "",
    val isExpired: Boolean = false,
    val hasMediaService: Boolean = false
) {

    fun thumbnailUrl(targetWidth: Int): String {
        return if (hasMediaService) {
            "$path?width=$targetWidth&thumb"
        } else {
            path
        }
    }
}
