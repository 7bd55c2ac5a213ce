package tasks

import app.store2.BaseDispatcher

/**
 * A posted step, picked by [kind]: kind 2 hands [runnable] from the main looper to the
 * dispatcher's worker thread (BaseDispatcher.postDelayed).
 */
class RunnableTask(private val kind: Int, private val owner: Any, private val runnable: Runnable) : Runnable {
    override fun run() {
        when (kind) {
            2 -> BaseDispatcher.postOnWorker(owner as BaseDispatcher, runnable)
            else -> throw IllegalArgumentException("RunnableTask kind $kind")
        }
    }
}
