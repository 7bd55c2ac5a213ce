package app.paging

import app.search.SwitchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies transform through a collector chosen by caseIndex.
 */
internal class MappedFlow(
    private val upstream: Flow<Any?>,
    private val transform: Any?,
    private val caseIndex: Int
) : Flow<Any?> {
    /**
     * Selects case 0, the only case that casts transform to a suspend function.
     */
    constructor(
        upstream: Flow<Any?>,
        transform: suspend (Any?) -> Any?
    ) : this(upstream, transform, 0)

    // Each case wraps the downstream collector with its own tagged collector.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            // The cast is unchecked. A transform of another type fails only when called.
            0 -> upstream.collect(SwitchingCollector(collector, transform as suspend (Any?) -> Any?))
            1 -> upstream.collect(SwitchingCollector(7, collector, transform))
            2 -> upstream.collect(SwitchingCollector(8, collector, transform))
            3 -> upstream.collect(SwitchingCollector(11, collector, transform))
            4 -> upstream.collect(SwitchingCollector(13, collector, transform))
            5 -> upstream.collect(SwitchingCollector(16, collector, transform))
            // Only case 6 uses MappingCollector (still missing): it stands in MappedFlow.2.kt. Any index
            // above 7 falls through to tag 18.
            6 -> throw IllegalStateException("MappedFlow case 6 is out of the build")
            7 -> upstream.collect(SwitchingCollector(17, collector, transform))
            else -> upstream.collect(SwitchingCollector(18, collector, transform))
        }
    }
}
