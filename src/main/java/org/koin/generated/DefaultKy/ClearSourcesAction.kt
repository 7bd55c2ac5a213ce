/*
 * Invoked as a callback, it clears the holder's sources by passing the shared ClearSourcesEvent
 * instance.
 */
package org.koin.generated.DefaultKy

class ClearSourcesAction(
    private val holder: DataSourceHolder
) : () -> Unit {
    override fun invoke() {
        holder.clearSources(ClearSourcesEvent.Companion.instance);
    }
}
