/*
 * Runs a load step, waits the given timeout, then checks the ELK root for a pending URL and, if
 * there is one, requests it and reacts to the returned event. Without a pending URL it only clears
 * the root loading flag for this widget. Any throwable from these steps is held, so onFinish runs
 * before it is rethrown.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.ui.models.root.ELKData

suspend fun CoroutineScope.safeLoad(
    block: suspend CoroutineScope.() -> Unit,
    onFinish: suspend CoroutineScope.() -> Unit,
    timeoutMillis: Long,
    host: WidgetStateHolder,
    widgetName: String,
    data: ELKData,
) {
    var error: Throwable? = null
    try {
        block()
        delay(timeoutMillis)

        val store = host.uiRamStorage as UiRamStorage
        val pendingUrl = store.getElkRoot().pendingUrl

        if (pendingUrl != null) {
            val clickStreamStandsId = (host.standStorage as StandStorage).clickStreamState.value
            val posters = (host.remoteDataSource as ElkRemoteDataSource).httpClient(
                pendingUrl = pendingUrl,
                widgetName = widgetName,
                partnerId = data.loadLite,
                clickStreamStandsId = clickStreamStandsId
            )

            // Only auth requests and close events are acted on; any other result leaves the
            // storage untouched.
            when (posters) {
                is ElkEvent.AuthRequest -> handleAuthRequest(
                    host = host,
                    data = data,
                    authInfo = (posters as ElkEvent.AuthRequest).response as ELKDataResponse,
                    widgetName = widgetName
                )

                is ElkEvent.ElkEventClose -> {
                    // Report the widget error and reset the widget's loading state
                    val closeEvent = posters as ElkEvent.ElkEventClose

                    (host.eventBus as EventDispatcher).dispatch(
                        ELKEvents.WidgetErrorELK(
                            data.widgetName ?: data.type,
                            closeEvent.code,
                            closeEvent.description
                        )
                    )
                    store.setLoadingByLink(clear = true, widgetName = widgetName)
                }

                else -> Unit
            }
        } else store.setLoadingElkRoot(widgetName, false)
    } catch (t: Throwable) {
        // Catching Throwable also catches cancellation, so onFinish still runs and the same
        // exception is rethrown afterwards.
        error = t
    }
    onFinish()
    error?.let { throw it }
}
