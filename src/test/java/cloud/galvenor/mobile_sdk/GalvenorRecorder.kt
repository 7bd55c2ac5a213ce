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
