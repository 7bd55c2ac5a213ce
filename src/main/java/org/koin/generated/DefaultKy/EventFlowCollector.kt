/*
 * Runs swipe pointer handling: each call inside a PointerScope builds a new SwipeOffsetHandler
 * from the held scope, state holders, configs and list owner, then passes it to Collector.collect.
 */
package org.koin.generated.DefaultKy

import app.callbacks2.StateHolder
import app.callbacks2.SwipeConfig
import app.lazylayout.LazyListOwner
import app.pointer.PointerScope
import kotlinx.coroutines.CoroutineScope
import timer.Collector
import timer.CollectorConfig

class EventFlowCollector(val scope: CoroutineScope, val firstInput: StateHolder, val secondInput: StateHolder, val firstConfig: SwipeConfig, val secondConfig: SwipeConfig, val tracker: LazyListOwner) {
  public suspend operator fun PointerScope.invoke() {
    val handler = SwipeOffsetHandler(scope = scope, firstInput = firstInput, secondInput = secondInput, firstConfig = firstConfig, secondConfig = secondConfig, tracker = tracker)
    // Fixed options: confirmFirst off and no orientation lock.
    Collector.collect(this, CollectorConfig(confirmFirst = false, handler = handler, orientationLock = null))
  }
}
