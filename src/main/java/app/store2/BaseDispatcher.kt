/*
 * Gives each subclass one named single-thread worker for background work, a main-looper Handler
 * and a UI callback executor taken from the schedulers. Zero-delay work goes straight to the
 * worker, while delayed work first waits on the main looper.
 */
package app.store2

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import scheduling.AndroidSchedulers
import scheduling.Schedulers
import tasks.RunnableTask

abstract class BaseDispatcher(schedulers: Schedulers, name: String) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val workExecutor: Executor = Executors.newSingleThreadExecutor { Thread(it, name) }
    /**
     * Casts to AndroidSchedulers, so any other Schedulers implementation fails with
     * ClassCastException when the dispatcher is built.
     */
    private val callbackExecutor: Executor = (schedulers as AndroidSchedulers).dispatcher

    fun postToUi(runnable: Runnable) {
        callbackExecutor.execute(runnable)
    }

    fun postDelayed(delay: Long, runnable: Runnable) {
        // Only an exact zero skips the main-looper wait.
        if (delay == 0L) {
            workExecutor.execute(runnable)
        } else {
            // Wait on the main looper, then hand the work to the worker thread
            mainHandler.postDelayed(RunnableTask(2, this, runnable), delay)
        }
    }

    companion object {
        /**
         * Lets companion callers reach the private worker executor.
         */
        fun postOnWorker(dispatcher: BaseDispatcher, runnable: Runnable) {
            runOnWorker(dispatcher, runnable)
        }

        private fun runOnWorker(dispatcher: BaseDispatcher, runnable: Runnable) {
            dispatcher.workExecutor.execute(runnable)
        }
    }
}
