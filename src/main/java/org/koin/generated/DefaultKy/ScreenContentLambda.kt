package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

class ScreenContentLambda(private val functionMessage: () -> Unit, private val changedFlags: Int) {
    @Composable
    fun Content() {
        ScreenContent(functionMessage)
    }
}
