/*
 * Holds one session's ids, index, timestamp, data collection status and installation credentials
 * for a logged event.
 */
package session

internal data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: BitmapLruCache,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
) {
}
