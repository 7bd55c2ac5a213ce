/*
 * Wraps an OkHttp request body so that, while it is written, a callback receives the running count
 * of bytes passed through. writeTo places a counting sink between the delegate and the real sink
 * and buffers it.
 */
package app.network

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import okhttp3.MediaType
import okhttp3.RequestBody

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgressUpdate: (Long) -> Unit
) : RequestBody() {
    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // A new counting sink is made on each call, so a second write of the same body starts
        // again from zero.
        val progressSink = ProgressForwardingSink(sink, onProgressUpdate)
        val bufferedSink = progressSink.buffer()
        delegate.writeTo(bufferedSink)
        // Without this flush, bytes still held in the buffer would neither reach the real sink nor
        // be counted.
        bufferedSink.flush()
    }

    inner class ProgressForwardingSink(
        delegate: Sink,
        private val onProgressUpdate: (Long) -> Unit
    ) : ForwardingSink(delegate) {
        private var totalBytes: Long = 0

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            totalBytes += byteCount
            onProgressUpdate.invoke(totalBytes)
        }
    }
}
