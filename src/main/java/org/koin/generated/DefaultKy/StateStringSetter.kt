package org.koin.generated.DefaultKy

/**
 * Writes each received string into the state unchanged, with no filtering.
 */
class StateStringSetter(private val state: q0.e1_2<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
