package org.koin.generated.DefaultKy

class ResultWrapperMapper(
    private val owner: StateViewModel
) : (q0.j0_2) -> Any {
    /**
     * Ignores its argument and returns a new StateDisposable for owner on each call.
     */
    override fun invoke(p1: q0.j0_2): Any {
        return StateDisposable(owner)
    }
}
