/*
 * Carries the suspended state of FileDownloader.downloadToFile, with slots for url, file and the
 * last result. When resumed, it saves the result and calls downloadToFile again with null
 * arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout3

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadContinuation(downloader: FileDownloader, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    private val downloader = downloader;
    var url: Any? = null
    var file: File? = null
    var result: Any? = null
    /**
     * Setting bit 31 on resume leaves the step intact, so label 2 becomes -2147483646.
     */
    var label = 0;

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value;
        // flags the owner's state machine that it is being resumed
        this.label = this.label.or(Int.MIN_VALUE)
        return this.downloader.downloadToFile(null, null, this)
    }
}
