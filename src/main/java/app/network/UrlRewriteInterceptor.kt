package app.network

import app.events2.Logger
import cg.FileStorage
import java.net.URL
import java.util.Locale
import jn.a0_2
import jn.g0_2
import jn.q
import jn.r_2
import on.g_2
import text.h_2

class UrlRewriteInterceptor(
    private val storage: FileStorage,
    private val logger: Logger
) : r_2 {
    override fun intercept(chain: q): g0_2 {
        chain as g_2
        val request = chain.e
        var url = request.a_4

        // Chosen from the device language on every request, so a language change takes effect
        // without rebuilding the client.
        val lang = Locale.getDefault().language.lowercase()
        val defaultDomain = when {
            lang == "ru" -> "chat-host-ru.example"
            else         -> "chat-host.example"
        }

        val urlBuilder = url.f()
        for (type in request.c.h("url")) {
            when (type) {
                "api" -> {
                    urlBuilder.d(storage.c())
                }

                "sdk" -> {
                    var host = storage.o()
                    // Falls back to the language-based default domain, also used for push and
                    // telemetry.
                    if (h_2.N(host)) {
                        host = defaultDomain
                    }
                    urlBuilder.d("sdk.$host")
                    logger.a(urlBuilder.toString())
                }

                "node" -> {
                    // The https prefix lets URL parse a stored host with an optional port; a value
                    // that does not parse throws MalformedURLException out of intercept.
                    val node = URL("https://" + storage.f())
                    urlBuilder.d(node.host)
                    // URL reports -1 when no port was given, and then the builder's existing port
                    // is kept.
                    if (node.port != -1) {
                        urlBuilder.g(node.port)
                    }
                }

                "push" -> {
                    var host = storage.o()
                    if (h_2.N(host)) {
                        host = defaultDomain
                    }
                    urlBuilder.d("push.$host")
                }

                "telemetry" -> {
                    var host = storage.o()
                    if (h_2.N(host)) {
                        host = defaultDomain
                    }
                    urlBuilder.d("telemetry.$host")
                }
            }
        }
        url = urlBuilder.b()

        val newBuilder = request.b()
        newBuilder.c.k("url")
        newBuilder.a = url
        return chain.b(a0_2(newBuilder))
    }

    companion object
}
