/*
 * Sends three Elk partner requests through the OkHttp client held by httpService and turns their
 * outcome into a suspend result. Each method builds a request with RequestSetup and builder, then
 * passes it to a callback object together with the continuation and two shared holders. If an
 * IOException is thrown while the call is set up, the method resumes at once with an
 * ErrorResponse. Each method's finally block then calls close on the g of any response already
 * stored in the shared holder.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class ElkRemoteDataSource(
    val httpService: HttpService,
    val partnerConfig: PartnerConfig,
    val appConfig: AppConfig,
) : RemoteDataSource {

    override suspend fun fetchPartnerData(
        path: String?,
        landingId: String?,
        searchId: String?,
        accessToken: String?,
    ): ApiResponse<WidgetResponseDto> = suspendCoroutine { continuation ->
        val builder = jn.z_2()
        RequestSetup.applyMethod(builder, HttpMethod.POST, WidgetRequest(landingId, searchId))
        RequestSetup.applyAuthorization(builder, accessToken)
        // appConfig must be an AppConfigImpl; any other implementation makes this cast throw
        // ClassCastException before the request is built.
        val headersELK = (appConfig as AppConfigImpl).settings().client.network.headersELK
        // A null headersELK adds no extra headers. Otherwise each pair gets one builder.c call,
        // made after the authorization step.
        for ((key, value) in headersELK ?: emptyMap()) {
            builder.c(key, value)
        }
        builder.f(path ?: "")
        val dataRequest = jn.a0_2(builder)

        // code and response are shared with the callback; code stays -1 unless something sets it,
        // and that value goes into ErrorResponse on IOException.
        val code = Ref.IntRef()
        code.element = -1
        val response = Ref.ObjectRef<jn.g0_2?>()
        try {
            // The engine must be an OkHttpEngine. A ClassCastException here is not an IOException,
            // so the catch skips it and it leaves the method after finally runs.
            val client = (httpService.callFactory.engine as OkHttpEngine).client
            nn.n_2(client, dataRequest).e(ElkWidgetCallback(continuation, code, response))
        } catch (e: IOException) {
            // A null exception message is replaced so ErrorResponse always gets text.
            continuation.resume(ErrorResponse(e.message ?: "Error message was empty", code.element, null))
        } finally {
            // Closes the body of a response the callback may already have stored
            response.element?.g?.close()
        }
    }

    /**
     * Uses common headers instead of an authorization step. accessToken and partnerId are used
     * only to build the URL, and only when path is null.
     */
    override suspend fun fetchPartnerDataGet(
        accessToken: String?,
        path: String?,
        partnerId: String?
    ): ApiResponse<WidgetResponseDto> = suspendCoroutine { continuation ->
        val resultPath = path ?: buildPartnerUrl(accessToken, partnerId)
        val builder = jn.z_2()
        RequestSetup.applyMethod(builder, HttpMethod.GET, null)
        RequestSetup.applyCommonHeaders(builder)
        builder.f(resultPath)
        val dataRequest = jn.a0_2(builder)

        val code = Ref.IntRef()
        code.element = -1
        val response = Ref.ObjectRef<jn.g0_2?>()
        try {
            val client = (httpService.callFactory.engine as OkHttpEngine).client
            nn.n_2(client, dataRequest).e(ElkWidgetGetCallback(continuation, code, response))
        } catch (e: IOException) {
            continuation.resume(ErrorResponse(e.message ?: "Error message was empty", code.element, null))
        } finally {
            response.element?.g?.close()
        }
    }

    /**
     * Posts OfferFeedbackBody to the feedback URL. If the first UrlResolver.resolve call gives
     * null, a second resolve call is used as the fallback.
     */
    override suspend fun submitOfferFeedback(
        token: String?,
        partnerId: String?
    ) {
        // The resumed value is discarded, so this returns Unit even when an ErrorResponse is resumed.
        suspendCoroutine<Any?> { continuation ->
            val url = UrlResolver.resolve("elk/api/v1/offers-feedback") ?: UrlResolver.resolve("")
            val builder = jn.z_2()
            RequestSetup.applyMethod(builder, HttpMethod.POST, OfferFeedbackBody(token, partnerId))
            RequestSetup.applyCommonHeaders(builder)
            builder.f(url)
            val dataRequest = jn.a0_2(builder)

            val code = Ref.IntRef()
            code.element = -1
            val response = Ref.ObjectRef<jn.g0_2?>()
            try {
                val client = (httpService.callFactory.engine as OkHttpEngine).client
                nn.n_2(client, dataRequest).e(ElkCallbackUnit(continuation, code, response))
            } catch (e: IOException) {
                continuation.resume(ErrorResponse(e.message ?: "Error message was empty", code.element, null))
            } finally {
                response.element?.g?.close()
            }
        }
    }

    /**
     * Joins the base URL, a fixed path, partnerId() and the encoded token and landing id, with no
     * separator between the last three, then appends .json. For example, base B, partner p and
     * values encoding to t and l give B/external_partners/elk/ptl.json. partnerConfig must be an
     * ElkRequestHolder, or the cast throws.
     */
    fun buildPartnerUrl(accessToken: String?, landingId: String?): String {
        return "${BaseUrlProvider.get()}/external_partners/elk/" +
                (partnerConfig as ElkRequestHolder).partnerId() +
                UrlPathEncoder.encodeURLPath(accessToken) +
                UrlPathEncoder.encodeURLPath(landingId) +
                ".json"
    }
}
