package cloud.galvenor.mobile_sdk

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

/** A loopback server that records each Galvenor request as "uri body" in [received] and answers 200; galvenor.url points at it. */
fun startGalvenorRecorder(received: LinkedBlockingQueue<String>): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received.add(exchange.requestURI.toString() + " " + exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
        System.setProperty(GalvenorConfiguration.URL_PROPERTY, "http://127.0.0.1:${address.port}")
    }

/** galvenor.url as the build sets it (a closed loopback port), read before any recorder points it elsewhere. */
private val buildGalvenorUrl: String? = System.getProperty(GalvenorConfiguration.URL_PROPERTY)

/** Points galvenor.url back at the build's setting once a test's recorder is done. */
fun restoreGalvenorUrl() {
    buildGalvenorUrl?.let { System.setProperty(GalvenorConfiguration.URL_PROPERTY, it) } ?: System.clearProperty(GalvenorConfiguration.URL_PROPERTY)
}
