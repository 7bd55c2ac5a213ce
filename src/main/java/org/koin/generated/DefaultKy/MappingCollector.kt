/*
 * Turns each batch of raw events into a single ElementPayload for the downstream collector. Each
 * payload is built at emit time from the current session and app metadata, so a later batch picks
 * up a new session or client id.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(val downstream: FlowCollector<ElementPayload>, val queue: BatchEventQueue) : FlowCollector<List<Any?>> by FlowCollector({ events: List<Any?> ->
        val contextProvider = queue.contextProvider
        val session = contextProvider.sessionSource.currentSession()
        val appInfo = contextProvider.appInfoSource
        val appName = appInfo.settings.appName()
        val clientId = appInfo.storage.clientId()
        /**
         * Throws ClassCastException if the version value is not a String.
         */
        val appVersion = appInfo.appVersion.value as String
        val deviceId = appInfo.deviceId
        /**
         * Only app name, version, client id and device id are filled in, and every other field is
         * null.
         */
        val event = AnalyticsEvent(appName, appVersion, null, clientId, null, null, null, null, null, null, null, null, null, deviceId)
        downstream.emit(ElementPayload(session, event, events))
    })
