/*
 * Runs a caller action, waits a fixed delay, then starts two requests concurrently in the given
 * scope and settles the element's outcome from both results. If both succeed, the results are
 * applied to the session. Otherwise the first failure, checked error link first and then send
 * event, is reported as a widget error and the element is flagged as errored. onFinish always runs
 * after the guarded block, and only then is any caught exception rethrown.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import sid.sdk.elk.utils.events.ELKEvents

internal class ElkErrorSender(
    private val onFinish: suspend CoroutineScope.() -> Unit,
    private val action: suspend CoroutineScope.() -> Unit,
    private val delayMillis: Long,
    private val dependencies: RequestDispatcher,
    private val session: SliderSectionData,
    private val elementId: String,
    private val detail: String,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val result = runCatching {
            action(p1)
            delay(delayMillis)
            // Without an ELK host only the loading flag is reset
            val elkHost = (dependencies.tracker as UiRamStorage).getElkRoot().host ?: run {
                (dependencies.tracker as UiRamStorage).setLoadingByLink(path = elementId, loading = false)
                return@runCatching
            }
            // Both requests are started before either is awaited, so they overlap. The order of
            // the awaits does not affect which failure is reported, because the checks below run
            // after both have completed.
            val deferredErrorLink = p1.async(block = HttpRequestCoroutine(dependencies, detail, null))
            val deferredSendEvent = p1.async(block = SendRequestCoroutine(dependencies, elkHost, elementId, null))
            val sendEventResult = deferredSendEvent.await()
            val errorLinkResult = deferredErrorLink.await()
            // If only one request succeeded, the apply step is skipped and control falls through
            // to the error branches.
            if (errorLinkResult is SuccessResult && sendEventResult is SuccessResult) {
                dependencies.applyResults(session, errorLinkResult, sendEventResult, elementId)
            } else if (errorLinkResult is ErrorResult) {
                // The first failed request is reported as a widget error
                (dependencies.elkSender as ElkEventSender).send(
                    ELKEvents.WidgetErrorELK(
                        session.widgetName ?: "SliderSection",
                        errorLinkResult.code,
                        errorLinkResult.message
                    )
                )
                (dependencies.tracker as UiRamStorage).setErrorByLink(elementId, true)
            } else if (sendEventResult is ErrorResult) {
                (dependencies.elkSender as ElkEventSender).send(
                    ELKEvents.WidgetErrorELK(
                        session.widgetName ?: "SliderSection",
                        sendEventResult.code,
                        sendEventResult.message
                    )
                )
                (dependencies.tracker as UiRamStorage).setErrorByLink(elementId, true)
            }
        }
        // onFinish is called outside runCatching, so cleanup still happens when the action, the
        // delay or a request throws. If onFinish itself throws, that exception replaces the stored
        // one.
        onFinish(p1)
        // Rethrows a caught failure only after onFinish has run; on success it returns Unit.
        result.getOrThrow()
    }
}
