/*
 * Executor that runs submitted work on the activity's next draw and later detaches its draw
 * listener. execute stores the command in b and redraws the decor view when the listener is
 * attached (c true), or otherwise posts an ExecutorRunnable on the next animation frame. onDraw
 * runs the stored command once and schedules removal once the fully drawn reporter's flag is set,
 * or, with nothing pending, once deadline a has passed.
 */
package feedback.ui

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

import runnables.ExecutorRunnable

class m_2(
    @JvmField val d: ComponentActivity
) : l_2, ViewTreeObserver.OnDrawListener, Runnable {

    @JvmField
    var b: Runnable? = null

    @JvmField
    var c = false

    // Time after which the draw listener is removed even without pending work.
    @JvmField
    val a: Long = SystemClock.uptimeMillis() + 10000L

    /**
     * c guards against adding the same listener twice.
     */
    fun a(view: View) {
        if (!c) {
            c = true
            view.getViewTreeObserver().addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        b = command
        val decorView: View = d.getWindow().getDecorView()

        if (c) {
            // invalidate() may only be called on the main thread, so other threads use
            // postInvalidate().
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(ExecutorRunnable(this, 1))
        }
    }

    override fun onDraw() {
        val runnable = b
        if (runnable != null) {
            runnable.run()
            b = null
            val reporter: FullyDrawnReporter = d.fullyDrawnReporter
            val lock = reporter.a
            val isFullyDrawnReported: Boolean
            // The reporter's b flag is read while holding its lock a.
            synchronized(lock) {
                isFullyDrawnReported = reporter.b
            }
            if (isFullyDrawnReported) {
                c = false
                // Removal is posted rather than done here because a draw listener may not be
                // removed from inside its own onDraw.
                d.getWindow().getDecorView().post(this)
            }
        } else {
            if (SystemClock.uptimeMillis() > a) {
                c = false
                d.getWindow().getDecorView().post(this)
            }
        }
    }

    override fun run() {
        d.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this)
    }
}
