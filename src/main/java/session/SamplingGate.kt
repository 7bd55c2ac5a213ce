/*
 * Decides whether sessions are collected and holds the objects the session logger reads.
 * shouldCollect checks subscribers, then refreshes settings, then applies consent and sampling, in
 * that order.
 */
package session

import app.AppInstance
import installations.InstallationsClient
import settings.SamplingSettings
import subscribers.SubscriberRegistry
import kotlin.coroutines.CoroutineContext

internal class SamplingGate(
    val sessionConfig: AppInstance,
    val remoteConfig: InstallationsClient,
    val samplingProvider: SamplingSettings,
    val eventSender: EventLogger,
    val context: CoroutineContext
) {

    suspend fun shouldCollect(): Boolean {
        val hasDisabledState = SubscriberRegistry.getSubscribers().values.any { it.delegate.isDataCollectionEnabled() }

        // This is also false when the registry is empty.
        if (!hasDisabledState) {
            return false
        }

        samplingProvider.updateSettings()

        // The local setting wins over the remote one, and collection is allowed when both are
        // null.
        val effectiveConsent =
            samplingProvider.localSettings.sessionsEnabled ?: samplingProvider.remoteSettings.sessionsEnabled ?: true
        if (!effectiveConsent) {
            return false
        }

        val userSamplingFraction = samplingProvider.samplingRate
        return remoteSamplingFraction <= userSamplingFraction
    }

    companion object {
        /**
         * Drawn once per process in [0, 1), so at rate 0.25 a draw of 0.4 never collects.
         */
        private val remoteSamplingFraction = Math.random()
    }
}
