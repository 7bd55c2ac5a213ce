/*
 * Submits offer feedback for request.commId with its visibility template id through
 * controller.remoteDataSource; a null commId returns without submitting anything.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class ReturnLoaderCoroutine(
	val controller: FeatureFlags, val request: ELKOfferMedium
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		controller.remoteDataSource.submitOfferFeedback(request.commId ?: return, request.visibility.templateId)
	}
}
