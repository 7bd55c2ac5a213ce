/*
 * Text layout callback that turns the shared visibility state on once the laid-out text spans more
 * than one line. It never turns the state back off.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

import androidx.compose.runtime.MutableState

class ShowOnScrollLambda(
    private val visibleState: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {

    override fun invoke(scrollState: TextLayoutResult) {
        val isScrollable = scrollState.lineCount > 1
        val isCurrentlyVisible = this.visibleState.value
        
        if (isScrollable && !isCurrentlyVisible) {
            this.visibleState.value = true
        }
    }
}
