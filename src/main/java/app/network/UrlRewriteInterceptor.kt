/*
 * Rewrites the host of an outgoing request for each value of its url header, then removes that
 * header before passing the request on. Hosts come from storage. For sdk, push and telemetry, a
 * blank stored domain falls back to one chosen by the device language. Values are applied in
 * header order, so when there are several the last host set wins, and values not listed are
 * ignored.
 */
package app.network

import app.events2.Logger
import cg.FileStorage
import java.net.URL
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class UrlRewriteInterceptor(
    private val storage: FileStorage,
    private val logger: Logger
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var url = request.url

        val lang = Locale.getDefault().language.lowercase()
        // A device language of ru picks the first domain; every other language picks the second.
        val defaultDomain = when {
            lang == "ru" -> "chat-host-ru.example"
            else         -> "chat-host.example"
        }

        val urlBuilder = url.newBuilder()
        for (type in request.headers("url")) {
            when (type) {
                "api" -> {
                    urlBuilder.host(storage.c())
                }

                "sdk" -> {
                    var host = storage.o()
                    if (host.isNullOrBlank()) {
                        host = defaultDomain
                    }
                    urlBuilder.host("sdk.$host")
                    logger.a(urlBuilder.toString())
                }

                "node" -> {
                    // The stored value has no scheme, so one is added for parsing. A port of -1
                    // means the value named none, and the request keeps its own port.
                    val node = URL("https://" + storage.f())
                    urlBuilder.host(node.host)
                    if (node.port != -1) {
                        urlBuilder.port(node.port)
                    }
                }

                "push" -> {
                    var host = storage.o()
                    if (host.isNullOrBlank()) {
                        host = defaultDomain
                    }
                    urlBuilder.host("push.$host")
                }

                "telemetry" -> {
                    var host = storage.o()
                    if (host.isNullOrBlank()) {
                        host = defaultDomain
                    }
                    urlBuilder.host("telemetry.$host")
                }
            }
        }
        url = urlBuilder.build()

        val newBuilder = request.newBuilder()
        newBuilder.removeHeader("url")
        newBuilder.url(url)
        return chain.proceed(newBuilder.build())
    }

    companion object
}
