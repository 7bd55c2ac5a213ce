package app.network

import app.path.b0_2
import app.path.g0_2
import app.path.g_2
import app.path.h_2
import app.path.n_2
import ck.l_2
import jn.e0_2
import jn.s_2

class ProgressRequestBody(
    private val delegate: e0_2,
    private val onProgressUpdate: l_2
) : e0_2() {
    override fun a(): Long {
        return delegate.a()
    }

    override fun b(): s_2? {
        return delegate.b()
    }

    override fun h(sink: h_2) {
        // A fresh sink per write, so the running total restarts at zero each time the body is
        // written.
        val progressSink = ProgressForwardingSink(sink, onProgressUpdate)
        val bufferedSink = b0_2(progressSink)
        delegate.h(bufferedSink)
        // Flushing pushes bytes still held in the buffer through the progress sink before
        // returning, so the final count is reported.
        bufferedSink.flush()
    }

    inner class ProgressForwardingSink(
        delegate: g0_2,
        private val onProgressUpdate: l_2
    ) : n_2(delegate) {
        private var totalBytes: Long = 0

        override fun x(source: g_2, byteCount: Long) {
            super.x(source, byteCount)
            // Cumulative: writes of 8192 then 100 bytes report 8192, then 8292.
            totalBytes += byteCount
            onProgressUpdate.invoke(totalBytes)
        }
    }
}
