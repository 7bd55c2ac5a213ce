package feedback.ui

import android.app.Activity
import android.graphics.Bitmap
import app.rx.android.MainThread
import app.rx.internal.CancellableSlots
import app.rx.observers.ResultObserver
import app.rx.schedulers.WorkerSchedulers
import app.rx.single.CallableSource
import app.rx.single.ObserveOnObserver
import app.rx.single.SubscribeOnObserver
import app.screenshot.ScreenshotTask
import app.wrap.Wrapper
import java.util.Objects
import kotlin.jvm.internal.Lambda

/**
 * Processes a captured bitmap with ScreenshotTask on the background scheduler and hands the
 * resulting ImageRef to `delegate` on the main thread.
 */
class ScreenshotSaveFunction(
    private val maxSize: Int,
    private val activity: Activity,
    private val delegate: Function1<ImageRef?, Any>
) : Lambda<Any?>(1), Function1<Bitmap, Any?> {

    override fun invoke(bitmap: Bitmap): Any? {
        // Only a 0x0 bitmap skips processing; a bitmap with just one positive dimension is still
        // processed.
        if (bitmap.height > 0 ||
            bitmap.width > 0) {
            val source = CallableSource(ScreenshotTask(maxSize, activity, bitmap), 0)
            val scheduler = WorkerSchedulers.background
            Objects.requireNonNull(scheduler, "scheduler is null")
            val bitmapCallback = Wrapper(bitmap, 16)
            val mainScheduler = MainThread.scheduler
            // With no main-thread scheduler, this returns null instead of Unit, and `delegate` is
            // never called.
            if (mainScheduler == null) {
                ErrorHelper.fail("scheduler == null")
                return null
            }
            val resultObserver = ResultObserver(Wrapper(delegate))
            // Work runs on the background scheduler, the result is delivered on the main thread.
            try {
                val observeOnObserver = ObserveOnObserver(resultObserver, mainScheduler)
                val callbackObserver = ResultObserver(observeOnObserver, bitmapCallback)
                val subscribeOnObserver = SubscribeOnObserver(callbackObserver, source)
                callbackObserver.attach(subscribeOnObserver)
                val task = scheduler.schedule(subscribeOnObserver)
                // Stores the scheduled task in the observer's slot so the observer holds the
                // running work.
                CancellableSlots.replace(subscribeOnObserver.slot, task)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                com.bumptech.glide.d_2.W(e)
                val failure = NullPointerException("subscribeActual failed")
                failure.initCause(e)
                throw failure
            }
        } else {
            // For an empty bitmap, the caller receives null instead of an image.
            delegate(null)
        }
        return Unit
    }
}
