/*
 * Builds parts of a ComponentActivity, picked by e: 0 a SavedStateViewModelFactory, 1 a call to
 * reportFullyDrawn, 2 a FullyDrawnReporter, and any other value an OnBackPressedDispatcher.
 */
package feedback.ui

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.SavedStateViewModelFactory

import kotlin.jvm.internal.Lambda

import runnables.MainThreadRunnable

class p_2(
    @JvmField val f: ComponentActivity,
    @JvmField val e: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (e) {
            0 -> {
                val act = f
                SavedStateViewModelFactory(
                    act.application,
                    act,
                    if (act.intent != null) act.intent.extras else null
                )
            }
            1 -> {
                f.reportFullyDrawn()
                Unit
            }
            2 -> {
                FullyDrawnReporter(
                    f.reportFullyDrawnExecutor,
                    p_2(f, 1) as () -> Unit
                )
            }
            else -> {
                val act = f
                // Its fallback is d_2 kind 1, which runs the activity's own back press.
                val callback = OnBackPressedDispatcher(d_2(act, 1))
                // From API 33 the activity is hooked to the dispatcher directly on the main
                // thread, or through a MainThreadRunnable posted to the main looper when called
                // from another thread.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(
                            MainThreadRunnable(1, act, callback)
                        )
                    } else {
                        ComponentActivity.`_access$addObserverForBackInvoker`(act, callback)
                    }
                }
                callback
            }
        }
    }
}
