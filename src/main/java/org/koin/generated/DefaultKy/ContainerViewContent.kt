/*
 * Re-runs renderELKContainer for the captured container and its four states each time it is called
 * with a Composer. The saved change flags get their lowest bit set and pass through
 * updateChangedFlags before the call, and the incoming Int is ignored.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import sid.sdk.elk.presentation.container.ELKContainerView
import app.runtime.RecomposeFlags.updateChangedFlags

class ContainerViewContent(
    @JvmField val container: ELKContainerView,
    @JvmField val state1: MutableState<*>,
    @JvmField val state2: MutableState<*>,
    @JvmField val state3: MutableState<*>,
    @JvmField val state4: MutableState<*>,
    @JvmField val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ELKContainerView.renderELKContainer(
            container, state1, state2, state3, state4, p1, updateChangedFlags(flags or 1)
        )
    }
}
