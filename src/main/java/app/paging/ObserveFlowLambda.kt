/*
 * Builds and emits values into a FlowCollector, with caseId picking the branch and source and arg
 * cast to that branch's types, so a mismatched value throws ClassCastException. Cases 0, 1 and 2
 * each emit one value; any other caseId forwards a whole flow chosen by a DataSourceType.
 */
package app.paging

import animation.ScanStateHolder
import app.scope.ClosableScope
import app.source.DataSourceType
import app.source.EventReporter
import com.google.crypto.tink.internal.i0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import session.ErrorState
import session.FlowSource
import util.Logger

class ObserveFlowLambda(private val caseId: Int, private val source: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, arg: Any?) {
        when (caseId) {
            0 -> {
                val scope = source as ClosableScope
                val flowSource = arg as CombinedFlow
                // The scope kept here is the one whose job PreferenceErrorLambda case 0 cancels
                // when a newer FlagHolder replaces this one.
                val result = FlagHolder(scope, flowSource)
                collector.emit(result)
            }
            1 -> {
                val config = source as NpsWrapper
                val pagerConfig = i0_2(config, config.state)
                val flag = arg as FlowGeneration
                // onEach runs the listener on each snapshot event and still passes every event on
                // unchanged.
                val flow = flag.snapshot.events.onEach(StateObserverListener(2, 1, null))
                val paged = CombinedFlow(flow, pagerConfig, ScanStateHolder(flag.snapshot, 5), TopBarKt.NONE)
                collector.emit(paged)
            }
            2 -> {
                val errorMsg = arg as Throwable
                val provider = source as FlowSource
                val factory = provider.stateFactory
                val state = factory.create(null)
                // A failure becomes an ErrorState value, so the collector receives it instead of
                // the exception.
                val result = ErrorState(state, null, null)
                errorMsg.message
                collector.emit(result)
            }
            else -> {
                val changeTracker = source as EventReporter
                val changeType = arg as DataSourceType
                when (changeType) {
                    DataSourceType.ADD -> {
                        // emitAll suspends until the MappedFlow completes, re-emitting each of its
                        // values here.
                        collector.emitAll(MappedFlow(changeTracker.pendingState, changeTracker, 6))
                    }
                    DataSourceType.REMOVE -> {
                        collector.emitAll(changeTracker.tracker)
                    }
                    else -> {
                        Logger.unreachable()
                    }
                }
            }
        }
    }
}
