/*
 * Private shorthand that emits true to the receiving Boolean collector.
 */
package com.quarovex.ui.feedback

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Boolean>.emitTrue() = emit(true)
