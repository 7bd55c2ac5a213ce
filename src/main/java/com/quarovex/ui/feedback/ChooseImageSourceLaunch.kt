/*
 * Private helper that calls launch with no argument on whatever getCameraPermission returns.
 */
package com.quarovex.ui.feedback

import kotlinx.coroutines.CoroutineScope

private suspend inline fun CoroutineScope.launchCameraPermission(fragment: FeedbackFragment) =
    fragment.getCameraPermission().launch()
