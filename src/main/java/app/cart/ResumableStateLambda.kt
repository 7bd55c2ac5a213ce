package app.cart

import kotlin.jvm.internal.Ref

/**
 * Suspend block whose work is selected by [kind]; [owner] and [value] are the objects it works on.
 */
class ResumableStateLambda(
    val owner: Any?,
    val value: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * owner is null, so this form suits only kinds whose branch reads value alone, such as 17, 18,
     * 20 and 25; any branch casting owner would fail.
     */
    constructor(kind: Int, value: Any?) : this(null, value, kind)

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 10 and 12 run the same code.
            10 -> invokeBlock()
            11 -> invokeWithCapturedValue()
            12 -> invokeBlock()
            // The kinds whose classes are still out of the build are in ResumableStateLambda.2.kt
            // until those come in.
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeBlock(): Any? {
        val block = owner as suspend (Any?) -> Any?
        return block(value)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeWithCapturedValue(): Any? {
        val block = owner as suspend (Any?) -> Any?
        return block((value as Ref.ObjectRef<*>).element)
    }
}
