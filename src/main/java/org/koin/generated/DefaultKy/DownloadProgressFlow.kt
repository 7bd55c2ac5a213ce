/*
 * Runs an OkHttp request inside a cold flow and reports download progress, then the outcome.
 * build() executes the call synchronously inside the flow. A non-success status ends it with one
 * ErrorFileResponse. Otherwise the body is read in chunks, each followed by a
 * DownloadProgressEvent, and the collected bytes are written to the optional output before a
 * SuccessFileResponse. An IOException ends it with an ErrorFileResponse carrying the last status
 * seen.
 */
package org.koin.generated.DefaultKy

import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Request
import okio.Buffer

class DownloadProgressFlow(private val client: ClientHolder, private val request: Request, private val output: FileOutputStream?) {

    fun build(): Flow<Any?> = flow {
        // Stays -1 if the call throws before a response arrives, so the catch then reports -1.
        var status = -1
        try {
            val response = (client.client as HttpClientProvider).okHttpClient.newCall(request).execute()
            response.use {
                status = response.code

                if (!response.isSuccessful) {
                    val message = response.message.ifEmpty { "Error message was empty" }
                    emit(ErrorFileResponse(message, status))
                    return@flow
                }

                val body = response.body
                // A missing body gives 0 and an unknown length gives -1; either makes every
                // progress value below 0.
                val length = body?.contentLength() ?: 0L
                val chunk = Buffer()
                var total = 0L

                // Without a body or source nothing is emitted
                val source = body?.source() ?: return@flow
                source.use {
                    val buffer = ByteArrayOutputStream()
                    var read: Long
                    while (source.read(chunk, 8192L).also { read = it } != -1L) {
                        total += read
                        buffer.write(chunk.readByteArray())
                        // Percent is taken as an integer first: 4096 of 16384 bytes gives 25,
                        // emitted as 0.25.
                        val progress = if (length > 0) (total * 100f / length).toInt() else 0
                        emit(DownloadProgressEvent(progress / 100f))
                    }
                    // The whole body is held in memory and written once after the last chunk, so
                    // an IOException mid-read leaves the output unwritten.
                    output?.write(buffer.toByteArray())
                    emit(SuccessFileResponse(status, null))
                }
            }
        } catch (e: IOException) {
            val message = e.message
            emit(ErrorFileResponse(if (message.isNullOrEmpty()) "Error message was empty" else message, status))
        }
    }
}
