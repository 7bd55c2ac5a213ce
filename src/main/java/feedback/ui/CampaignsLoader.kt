package feedback.ui

import android.content.Context
import android.net.Uri
import com.android.volley.RequestQueue

/**
 * What the feedback SDK's campaigns request (deliveryaddress.ScreenCallbackHandler) reads: the
 * app's context for the device id, the Volley queue it adds the request to and the URL templates
 * of the SDK's service.
 */
class CampaignsLoader(
    val applicationContext: Context,
    val requestQueue: RequestQueue,
    val urlTemplates: UrlTemplates,
)

/**
 * The SDK service's paths under [baseUrl]; {apiVersion} and {appId} are filled here, the caller
 * fills the request's own placeholders. (render.StateHolder kind 6 holds another version of this
 * table, over a PlatformResolver configuration the in-build PlatformResolver does not have.)
 */
class UrlTemplates(private val baseUrl: String, private val appId: String, private val apiVersion: String) {

    fun template(mode: Int): UrlTemplate = when (mode) {
        2 -> UrlTemplate(baseUrl, "/v{apiVersion}/mobile/campaigns/{appId}?uid={uid}&language={language}")
        // The answers of a campaign's form (CampaignAnswersRequest).
        3 -> UrlTemplate(baseUrl, "/v{apiVersion}/mobile/answers")
        else -> throw IllegalArgumentException("No URL template $mode")
    }.also {
        it.placeholders["{apiVersion}"] = apiVersion
        it.placeholders["{appId}"] = appId
    }
}

/** One path of the service; [build] puts each placeholder's value in and prefixes the base URL. */
class UrlTemplate(private val baseUrl: String, private val path: String) {

    val placeholders: MutableMap<String, String> = LinkedHashMap()

    fun build(): String {
        var url = path
        for ((key, value) in placeholders) {
            url = url.replace(key, Uri.encode(value))
        }
        return baseUrl.trimEnd('/') + url
    }
}
