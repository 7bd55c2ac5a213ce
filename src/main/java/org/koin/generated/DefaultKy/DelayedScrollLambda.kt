/*
 * Advances a pager by one page with a spring animation of stiffness 200.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class DelayedScrollLambda(private val scrollState: PagerState) {
    suspend fun invoke(scope: CoroutineScope) {
        // The target is currentPage + 1, so from page 2 the pager animates to page 3.
        val nextPage = scrollState.currentPage + 1
        val scrollSpec = spring<Float>(stiffness = 200.0f)
        scrollState.animateScrollToPage(nextPage, animationSpec = scrollSpec)
    }
}
