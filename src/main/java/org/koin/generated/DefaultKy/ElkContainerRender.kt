/*
 * A composable function object that renders an ELKContainerView's container. It passes four
 * captured MutableState values as the error, loading, change and timeout flags. The stored
 * changedFlags is ORed with 1 and passed through updateChangedFlags, and the composer's incoming
 * changed value is not used.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.presentation.container.ELKContainerView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ElkContainerRender(
    private val view: ELKContainerView,
    private val stateFirst: MutableState<Any?>,
    private val stateSecond: MutableState<Any?>,
    private val stateThird: MutableState<Any?>,
    private val stateFourth: MutableState<Any?>,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        view.renderELKContainer(
            isError = stateFirst,
            isLoading = stateSecond,
            wasChange = stateThird,
            isTimeOut = stateFourth,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
