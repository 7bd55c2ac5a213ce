package app.chat

import androidx.lifecycle.i0_2

interface MediaSource {
    /**
     * The returned state can start as Loading and change once the request settles.
     */
    fun loadMedia(messageUrl: String): i0_2<MediaState>
}
