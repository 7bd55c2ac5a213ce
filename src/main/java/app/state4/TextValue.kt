package app.state4

import android.content.Context

/**
 * A plain string shown as given.
 */
open class TextValue(val value: String = "") : TextValue2() {

    override fun resolve(context: Context): CharSequence = value

    override fun equals(other: Any?): Boolean =
        this === other || (other is TextValue && other::class == this::class && other.value == value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        @JvmField
        val EMPTY: TextValue = TextValue("")
    }
}
