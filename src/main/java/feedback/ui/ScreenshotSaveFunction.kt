package feedback.ui

import android.app.Activity
import android.graphics.Bitmap
import app.screenshot.ScreenshotTask
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

/**
 * Processes a captured bitmap with ScreenshotTask on the background scheduler and hands the
 * resulting bitmap to `delegate` on the main thread.
 */
class ScreenshotSaveFunction(
    private val maxSize: Int,
    private val activity: Activity,
    private val delegate: Function1<Bitmap?, Any?>
) : Lambda<Any?>(1), Function1<Bitmap, Any?> {

    override fun invoke(bitmap: Bitmap): Any? {
        // Only a 0x0 bitmap skips processing; a bitmap with just one positive dimension is still
        // processed.
        if (bitmap.height > 0 ||
            bitmap.width > 0) {
            // Work runs on the background scheduler, the result is delivered on the main thread; a
            // failed processing hands on the captured bitmap itself.
            Single.fromCallable(ScreenshotTask(maxSize, activity, bitmap))
                .subscribeOn(Schedulers.computation())
                .onErrorReturn { bitmap }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> delegate(result) }
        } else {
            // For an empty bitmap, the caller receives null instead of an image.
            delegate(null)
        }
        return Unit
    }
}
