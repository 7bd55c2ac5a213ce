package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import com.bumptech.glide.c_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A wrapper utility class for [MeasurementManager] to support coroutines.
 */
abstract class MeasurementApi(val manager: MeasurementManager) : c_2() {
    /**
     * Calls [MeasurementManager.getMeasurementApiStatus] and returns its result.
     */
    override suspend fun v(): Int = suspendCancellableCoroutine { continuation ->
        manager.getMeasurementApiStatus(Runnable::run, continuation.asOutcomeReceiver())
    }

    /**
     * Calls [MeasurementManager.registerSource].
     */
    override suspend fun Q(attributionSource: Uri, inputEvent: InputEvent?) {
        // Runnable::run runs the callback on whatever thread the manager uses. An error passed to
        // the receiver resumes this coroutine with that exception. Cancelling the caller does not
        // cancel the manager request.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(attributionSource, inputEvent, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    /**
     * Always fails with a [NullPointerException].
     */
    open suspend fun registerWebSource(webSourceParams: WebSourceParams): Unit =
        suspendCancellableCoroutine { throw NullPointerException() }

    /**
     * Runs the registration inside its own coroutine scope; always fails with a [NullPointerException].
     */
    open suspend fun registerWebSources(webSources: WebSources) {
        coroutineScope {
            throw NullPointerException()
        }
    }

    /**
     * Calls [MeasurementManager.registerTrigger].
     */
    override suspend fun R(trigger: Uri) {
        // The result value is discarded; only success or failure reaches the caller.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(trigger, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    /**
     * Always fails with a [NullPointerException].
     */
    open suspend fun registerWebTrigger(webTriggerParams: WebTriggerParams): Unit =
        suspendCancellableCoroutine { throw NullPointerException() }

    /**
     * Always fails with a [NullPointerException].
     */
    open suspend fun registerAppRegistrations(attributionRegistrationRequest: AppRegistrations): Unit =
        suspendCancellableCoroutine { throw NullPointerException() }
}
