/*
 * Gives callers an observable MediaState for a message URL; MediaRepository implements it.
 */
package app.chat

import androidx.lifecycle.LiveData

interface MediaSource {
    fun loadMedia(messageUrl: String): LiveData<MediaState>
}
