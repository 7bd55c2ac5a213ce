package ru.elletra.push.sdk.model.content.worker

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadExtraContentWorkerTest {

    /** Runs the worker for message m1 of address addr-1 against the push server on [port]. */
    private fun downloadFrom(port: Int): ListenableWorker.Result {
        val input = workDataOf("server_url" to "http://127.0.0.1:$port/", "address" to "addr-1", "message-id" to "m1")
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
        return DownloadExtraContentWorker(RuntimeEnvironment.getApplication(), params).doWork()
    }

    /** The worker asks the push server (here a recorder on loopback) for a message's extra content and hands it on. */
    @Test
    fun theMessagesExtraContentIsDownloadedAndHandedOn() {
        var query: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/content/download") { exchange ->
                query = exchange.requestURI.query
                val body = """{"contentType":"text/html","content":"<b>Sale</b>"}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val result = downloadFrom(server.address.port)

            assertTrue(result.toString(), result is ListenableWorker.Result.Success)
            assertEquals("text/html", result.outputData.getString("mime_type"))
            assertEquals("<b>Sale</b>", result.outputData.getString("value"))
            assertTrue(query!!, query!!.contains("address=addr-1") && query!!.contains("messageId=m1") && query!!.contains("signature="))
        } finally {
            server.stop(0)
        }
    }

    /** A push server that can't be reached for a moment is tried again (the worker's tries count), not given up. */
    @Test
    fun anUnreachableServerIsTriedAgain() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val result = downloadFrom(closedPort)

        assertTrue(result.toString(), result is ListenableWorker.Result.Retry)
    }
}
