/*
 * Sends one session event in the background. A coroutine on the gate's context first checks
 * shouldCollect. It then combines installation ids, each subscriber's collection state and the
 * sampling rate into a SessionInfo, wraps that with application info in a FeedbackEvent, and
 * passes it to the gate's event sender.
 */
package session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import subscribers.SubscriberName
import subscribers.SubscriberRegistry

internal fun SamplingGate.logSession(sessionRecord: SessionRecord) {
    // The caller returns at once, and all the work, including the sampling check, runs later in
    // this coroutine.
    CoroutineScope(context).launch {
        if (!shouldCollect()) return@launch

        val installationIds = InstallationIds.fetch(remoteConfig)
        val subscribers = SubscriberRegistry.getSubscribers()

        // For each state, a missing subscriber maps to not installed, and otherwise its own flag
        // picks enabled or disabled.
        val androidDataCollectionStatus = BitmapLruCache(
            performanceMonitoringEnabled = when (subscribers[SubscriberName.PERFORMANCE]?.let { it.delegate.isDataCollectionEnabled() }) {
                null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                true -> DataCollectionState.COLLECTION_ENABLED
                false -> DataCollectionState.COLLECTION_DISABLED
            },
            crashlyticsEnabled = when (subscribers[SubscriberName.CRASHLYTICS]?.let { it.delegate.isDataCollectionEnabled() }) {
                null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                true -> DataCollectionState.COLLECTION_ENABLED
                false -> DataCollectionState.COLLECTION_DISABLED
            },
            samplingFraction = samplingProvider.samplingRate
        )

        val sessionInfoEvent = SessionInfo(
            sessionId = sessionRecord.sessionId,
            firstSessionId = sessionRecord.firstSessionId,
            sessionIndex = sessionRecord.sessionIndex,
            eventTimestampUs = sessionRecord.timestampUs,
            dataCollectionStatus = androidDataCollectionStatus,
            firebaseInstallationId = installationIds.installationId,
            firebaseAuthenticationToken = installationIds.authToken
        )

        val session = SessionEventFactory.applicationInfo(sessionConfig)
        val firebaseEvent = FeedbackEvent(
            eventInfo = sessionInfoEvent,
            sessionInfo = session
        )

        // Only a RuntimeException from logging is swallowed, so a failed send drops the event.
        try {
            eventSender.log(firebaseEvent)
        } catch (e: RuntimeException) {
            // A failed log attempt is ignored
        }
    }
}
