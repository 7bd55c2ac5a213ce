/*
 * An ImageValue given by the resource resValue plus an optional tintRes.
 */
package app.state4

data class Res(
    val resValue: Int,
    val tintRes: Int?
) : ImageValue()
