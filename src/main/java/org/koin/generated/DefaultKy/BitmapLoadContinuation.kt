/*
 * Holds the state of a suspended renderPages call: the step label, the last resumed value and the
 * locals kept across a suspension. On resume, invokeSuspend stores the result and calls
 * renderPages again with this object, so the call picks up at the saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class BitmapLoadContinuation(
    @JvmField val renderer: PdfPageRenderer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    @JvmField var savedRenderer: PdfPageRenderer? = null

    @JvmField var savedPages: List<*>? = null

    @JvmField var savedMutex: Mutex? = null

    @JvmField var savedBitmap: Bitmap? = null

    @JvmField var savedValue: Any? = null

    @JvmField var savedInt0: Int = 0

    @JvmField var savedInt1: Int = 0

    @JvmField var savedInt2: Int = 0

    @JvmField var savedInt3: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the lower bits, so renderPages can tell a resumption from a
        // fresh call and still read the step.
        this.label = this.label or Int.MIN_VALUE
        return this.renderer.renderPages(null, this)
    }
}
