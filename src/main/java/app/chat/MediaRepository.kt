/*
 * Resolves a chat message URL into a cached, observable MediaState. A URL matching the media
 * pattern gets a cache entry that starts as Loading. While that entry is still Loading, a header
 * request starts; mediaFromHeaders maps the response, and bindProgress routes the outcome to
 * applyMedia, applyError or applyUnavailable, each of which overwrites the entry. Any other URL is
 * cached as Success, with a file name guessed from the URL alone. Every state for a URL lives in
 * the cache entry keyed by that URL string.
 */
package app.chat

import android.webkit.URLUtil
import androidx.lifecycle.i0_2
import app.state2.ApiStateLiveData
import app.state2.Resource
import app.state2.ResourceHandler
import app.livedata.LiveDataCache
import java.net.URLDecoder
import java.util.regex.Pattern
import scheduling.Schedulers
import we.ApiClient
import ve.AppLog

class MediaRepository(
    private val api: ApiClient,
    private val schedulers: Schedulers
) : MediaSource {

    /**
     * Keyed by the exact message URL string, so two spellings of the same address get separate
     * entries and separate requests.
     */
    private val mediaCache = LiveDataCache<String, MediaState>()

    override fun loadMedia(messageUrl: String): i0_2<MediaState> {
        // matches() must cover the whole URL, but the trailing .* lets any path or query follow
        // the host part.
        return if (MEDIA_URL_PATTERN.matcher(messageUrl).matches()) {
            val data = mediaCache.getOrCreate(messageUrl, MediaState.Loading)
            // only start a request while nothing has been resolved yet
            if (data.e() is MediaState.Loading) {
                // The request's handler is passed to bindProgress, which writes its success, error
                // or unavailable outcome back into mediaCache under messageUrl.
                com.bumptech.glide.RequestFollower.follow(requestMedia(messageUrl)) { handler ->
                    bindProgress(messageUrl, handler)
                }
            }
            data
        } else {
            // With no content-disposition and no MIME type, the name comes only from the URL, and
            // the result is wrapped as Success without any network call.
            val name = URLUtil.guessFileName(messageUrl, null, null)
            mediaCache.getOrCreate(
                messageUrl, MediaState.Success(Media(name, messageUrl))
            )
        }
    }

    private fun requestMedia(messageUrl: String): i0_2<Resource<Media>> {
        // The API call fetches the headers, and the response handler turns those headers into a
        // Media for this URL.
        return ApiStateLiveData.Builder<Media>(schedulers)
            .setApiCall { fetchMedia(messageUrl) }
            .setHandleResponse { headers -> mediaFromHeaders(messageUrl, headers) }
            .build()
            .liveData
    }

    private fun fetchMedia(messageUrl: String): i0_2<*> {
        return api.getMediaHeaders(messageUrl)
    }

    private fun applyError(messageUrl: String, messageError: String) {
        // the error text itself is not kept in the state
        mediaCache.setValue(messageUrl, MediaState.Error())
    }

    private fun applyMedia(mediaUrl: String, media: Media) {
        // An expired Media never becomes Success; Expired takes its place.
        if (media.isExpired) {
            mediaCache.setValue(mediaUrl, MediaState.Expired)
        } else {
            mediaCache.setValue(mediaUrl, MediaState.Success(media))
        }
    }

    private fun applyUnavailable(mediaUrl: String, unavailable: Boolean) {
        // A false value leaves the current state alone, so an entry that is still Loading stays
        // Loading.
        if (unavailable) {
            mediaCache.setValue(mediaUrl, MediaState.Unavailable)
        }
    }

    private fun mediaFromHeaders(mediaUrl: String, headers: Map<String, List<String>>): Media {
        val name = extractFileName(headers)
        return if (name.isNotEmpty()) {
            // A name was found, so the header map is non-empty and isExpired is false. An empty
            // map yields an empty name, so only the else branch can mark media expired.
            Media(name, mediaUrl, headers?.isEmpty() ?: true, true)
        } else {
            Media("", mediaUrl, headers?.isEmpty() ?: true, false)
        }
    }

    private fun bindProgress(
        messageUrl: String,
        progress: ResourceHandler<Media>
    ) {
        progress.onSuccess { media ->
            applyMedia(messageUrl, media)
        }
        progress.onError { error ->
            applyError(messageUrl, error)
        }
        progress.onUnavailable { unavailable ->
            applyUnavailable(messageUrl, unavailable)
        }
    }

    private fun extractFileName(headers: Map<String, List<String>>?): String {
        // Only the first value under the lowercase content-disposition key is read; a missing key
        // gives an empty name.
        val value = headers?.get("content-disposition")?.get(0) ?: return ""
        var result = ""
        try {
            // Flag 2 makes the match case-insensitive. The pattern accepts filename=value or
            // filename*=charset'lang'value; an optional quote is captured as group 1 and must
            // repeat at the end, and group 2 is the name. For example, attachment; filename="a
            // b.pdf" gives a b.pdf.
            val matcher = Pattern.compile("attachment; filename(?:\\*=[a-zA-Z0-9_-]+'[\\w_-]*?'|=)([\"']?)(.+)(\\1)", 2).matcher(value)
            if (matcher.matches()) {
                result = matcher.group(2) ?: ""
            }
            // Decoding also runs when nothing matched. For example, a%20b.pdf becomes a b.pdf. A
            // malformed escape throws, is logged, and leaves the undecoded match as the result.
            result = URLDecoder.decode(result, "UTF-8")
        } catch (e: Exception) {
            AppLog.error("Content disposition parsing problem", e)
        }
        return result
    }

    companion object {
        // media served by the chat service; any other URL is used as it is
        private val MEDIA_URL_PATTERN = Pattern.compile("https://media.*\\.fensanix\\.com.*")
    }
}
