/*
 * Two public fields expose the same replay-free shared flow of events.
 */
package app.core2

import kotlinx.coroutines.flow.MutableSharedFlow

public class EventBus {

    @JvmField
    public val _events: MutableSharedFlow<Any> = MutableSharedFlow()

    @JvmField
    public val eventFlow: MutableSharedFlow<Any> = _events
}
