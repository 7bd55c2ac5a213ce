package app.messaging2

import push2.PushToken

/** Gives the device's push token, or null when it has none. */
interface AuthTokenProvider {
    suspend fun resolveToken(): PushToken?
}
