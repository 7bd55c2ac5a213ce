package app.paging

import android.view.Choreographer
import analytics.ecommerce.EcommerceSender
import logging.AppLogger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

internal class MetricaActionLambda(private val caseIndex: Int) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The decompiled (arity, caseIndex, completion) form: an onStart action (the store selection map's
     * is case 4, which has no body of its own here: nothing is emitted before the upstream's values).
     */
    constructor(arity: Int, caseIndex: Int, completion: Continuation<*>?) : this(caseIndex)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        invoke()
    }

    /**
     * Case 2 yields the Choreographer instance rather than Unit, so invoke's result type is not
     * Unit. Unknown indices do nothing.
     */
    suspend operator fun invoke() = when (caseIndex) {
        2 -> Choreographer.getInstance()
        5 -> sendMetricaAction { EcommerceSender.instance.getReporter().pauseSession() }
        6 -> sendMetricaAction { EcommerceSender.instance.getReporter().resumeSession() }
        else -> Unit
    }

    /**
     * Failures are logged at info level and swallowed, so reporter errors never reach the caller.
     */
    private fun sendMetricaAction(action: () -> Unit) {
        runCatching(action).onFailure { e ->
            AppLogger.instance.i("An error occur while executing an action from AppMetrikaWrapper, error: $e")
        }
    }
}
