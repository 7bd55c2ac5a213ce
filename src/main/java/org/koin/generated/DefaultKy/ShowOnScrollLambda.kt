package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ShowOnScrollLambda(
    private val visibleState: MutableState<Boolean>,
) : (k2.h0_2) -> Unit {

    override fun invoke(scrollState: k2.h0_2) {
        val isScrollable = scrollState.b.f > 1
        val isCurrentlyVisible = this.visibleState.value
        
        // Visibility only ever turns on here, once the scroll value exceeds 1. It is never turned
        // back off.
        if (isScrollable && !isCurrentlyVisible) {
            this.visibleState.value = true
        }
    }
}
