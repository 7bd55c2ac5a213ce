/*
 * Wraps the cached class name for a KClassRef as a ValueSource. It reads the name once, at
 * construction, and compares instances by that string.
 */
package app.value

import app.classnames.ClassNameCache
import app.reflection.KClassRef

internal class TextValue(kClass: KClassRef) : ValueSource {
    private val value: String = ClassNameCache.getCachedName(kClass)

    override fun getValue() = value

    /**
     * Equality requires the same runtime class and an equal string, which keeps it consistent with
     * hashCode.
     */
    override fun equals(other: Any?) = this === other || (other != null && this::class == other::class && value == (other as TextValue).value)

    override fun hashCode() = value.hashCode()

    override fun toString() = "q:'$value'"
}
