package r8

import android.content.Context

/**
 * Stand-in for the store's in-app review info (the review SDK is not served): the review a
 * screen may launch. The build's program never receives one from a store, so nothing is shown.
 */
class InAppReview {
    fun launch(context: Context) = Unit
}
