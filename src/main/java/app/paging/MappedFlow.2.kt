package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The rest of MappedFlow.collect (this file stays on out-of-build.txt): case 6, whose MappingCollector
// (app.paging) exists nowhere. It goes back into MappedFlow.kt when MappingCollector comes in.
private suspend fun mappedFlowCase6(upstream: Flow<Any?>, collector: FlowCollector<Any?>, transform: Any?) {
    upstream.collect(MappingCollector(collector, transform))
}
