package org.koin.generated.DefaultKy

internal class ResetFlagAction(
    private val flag: q0.e1_2<Boolean>,
) : (t6.f_2) -> Unit {
    /**
     * Any state clears the flag.
     */
    override fun invoke(state: t6.f_2) {
        flag.value = false
    }
}
