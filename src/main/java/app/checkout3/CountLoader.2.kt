/*
 * Fetches the profile count and wraps its attributes in a `SuccessResult`, with null when the
 * response is absent.
 */
package app.checkout3

import app.network.api.MobileApi
import app.network2.SuccessResult
import requests.CoroutineHelper

class CountLoader(
    private val source: MobileApi
) {

    suspend fun loadCount(): SuccessResult {
        val response = CoroutineHelper.execute { source.getProfileCount() }
        return SuccessResult(response?.data?.attributes, null)
    }
}
