/*
 * Lists the states of a media lookup; MediaRepository always leaves Error's messageError null.
 */
package app.chat

sealed class MediaState {
    object Loading : MediaState()
    object Expired : MediaState()
    object Unavailable : MediaState()

    data class Error(
        val messageError: String? = null
    ) : MediaState()

    data class Success(
        val media: Media
    ) : MediaState()
}
