package org.koin.generated.DefaultKy

import sid.sdk.elk.presentation.container.ELKContainerView

internal class ElkContainerRender(
    private val view: ELKContainerView,
    private val stateFirst: q0.e1_2<Any?>,
    private val stateSecond: q0.e1_2<Any?>,
    private val stateThird: q0.e1_2<Any?>,
    private val stateFourth: q0.e1_2<Any?>,
    private val changedFlags: Int,
) : (q0.o_2, Int) -> Unit {

    override fun invoke(composer: q0.o_2, changed: Int) {
        // The four states go, in order, to isError, isLoading, wasChange and isTimeOut, so
        // constructor argument order matters.
        view.renderELKContainer(
            isError = stateFirst,
            isLoading = stateSecond,
            wasChange = stateThird,
            isTimeOut = stateFourth,
            composer,
            q0.b_2.q(changedFlags or 1)
        )
    }
}
