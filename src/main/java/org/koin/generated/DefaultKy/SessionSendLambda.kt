/*
 * Sends a LogUidAuthEvent through the owner's auth reporter, but only when owner.dependencyB
 * yields a uid. The event combines fixed labels with the reporter session's ids and the auth event
 * holder's session id.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

public class SessionSendLambda(
  private val owner: AuthContainer,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val uid = owner.dependencyB.loadUid()
    // When loadUid returns null, nothing is sent.
    if (uid != null) {
      val reporter = owner.authReporter
      val sessionId = owner.authEventHolder.sessionId
      val session = reporter.session
      reporter.sender.send(
        event = LogUidAuthEvent(
          ecid = "SID",
          eventSource = "app",
          screenName = "AUTH",
          clickId = session.clickStreamStandsId,
          deviceId = WebAuthHelper.deviceId(),
          appVersion = "android_1.8.16",
          partnerId = session.partnerId,
          sessionId = sessionId,
          userToken = uid,
        ),
      )
    }
  }
}
