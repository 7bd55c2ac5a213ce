package app.checkout3

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.extractBody
import app.network2.StatusCodeProvider

/**
 * Asks the backend whether this app version may still run: 200 is current, 426 must update.
 * (The profile-count loader that stood under this name is in CountLoader.2.kt.)
 */
class CountLoader(
    @JvmField val source: MobileApi
) {

    /** A failed call gives an error result without a code. */
    suspend fun load(): StatusCodeProvider =
        CoroutineHelper.safeApiCall { source.checkVersion() }.extractBody() as StatusCodeProvider
}
