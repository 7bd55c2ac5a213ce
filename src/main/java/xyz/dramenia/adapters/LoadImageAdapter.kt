/*
 * Gson adapter that turns an image URL string into a LoadImage holding the URL and a downloaded
 * bitmap, and writes a LoadImage back out as just its URL. Deserializing checks an in-memory cache
 * first. On a miss, it queues a Volley ImageRequest fitted to 56 dp square and blocks on the
 * request future until the bitmap arrives. Because of that wait, it should run off the main
 * thread, where Volley delivers its responses.
 */
package xyz.dramenia.adapters

import android.graphics.Bitmap
import android.widget.ImageView
import caching.ProviderCache
import com.android.volley.toolbox.ImageRequest
import com.android.volley.toolbox.RequestFuture
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import component.SdkComponent
import feedback.shared.sdk.api.network.entities.LoadImage
import network.NetworkApi
import providers.ValueProvider
import units.dpToPx
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class LoadImageAdapter : JsonSerializer<LoadImage>,
    JsonDeserializer<LoadImage> {

    private val requestQueue: ValueProvider<NetworkApi> = ProviderCache.of(SdkComponent.instance().networkApiProvider)
    /**
     * Keyed by URL and shared by every deserialize call on this adapter, so concurrent calls can
     * read and write it; entries are never removed.
     */
    private val imageCache: ConcurrentHashMap<String, Bitmap> = ConcurrentHashMap()

    override fun serialize(
        src: LoadImage,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.url)
    }

    override fun deserialize(
        json: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): LoadImage? {
        // A null or empty JSON string skips loading and yields a LoadImage with an empty URL and a
        // null bitmap.
        val imageUrl = json?.asString ?: ""
        var imageLoad: Bitmap? = null
        var url = ""
        if (imageUrl.isNullOrEmpty().not()) {
            try {
                url = json?.asString.orEmpty()
                // A cache hit returns the stored bitmap with no network request.
                imageLoad = if (imageCache.containsKey(url)) {
                    imageCache[url]
                } else {
                    val requestQueue = requestQueue.get()
                    val imageRequest = RequestFuture.newFuture<Bitmap>()
                    requestQueue.requestQueue().add(
                        ImageRequest(
                            url,
                            imageRequest,
                            dpToPx(56),
                            dpToPx(56),
                            ImageView.ScaleType.FIT_CENTER,
                            Bitmap.Config.RGB_565,
                            imageRequest
                        )
                    )
                    // get() without a timeout waits until Volley delivers a bitmap or an error. An
                    // error throws and is caught below, leaving the bitmap null while the URL
                    // stays set.
                    imageRequest.get().also { bitmap ->
                        imageCache[url] = bitmap
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return LoadImage(url, imageLoad)
    }
}
