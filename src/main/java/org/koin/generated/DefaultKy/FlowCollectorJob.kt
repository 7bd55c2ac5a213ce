/*
 * Suspends while collecting the stand source's currentStandFlow into StandCollector; the holder's
 * value must be a StandSourceImpl, or the cast throws.
 */
package org.koin.generated.DefaultKy

suspend fun FlowCollectorJob() {
    (StandHolderStandHolder.instance.value as StandSourceImpl).currentStandFlow.collect(StandCollector)
}
