/*
 * Wraps another descriptor and marks it as nullable. Every structural query is forwarded to the
 * wrapped original. Only the serial name, the nullability flag, equality, hashing and the text
 * form differ.
 */
package app.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
internal class NullableSerialDescriptor(val original: SerialDescriptor) : SerialDescriptor,
    CachedNames {
    /**
     * A wrapped "Foo" reports "Foo?", so its serial name differs from the original's.
     */
    override val serialName: String = original.serialName + "?"
    /**
     * This is read once in the constructor. Later changes to what the original returns are not
     * seen here.
     */
    override val cachedSerialNames: Set<String> = original.cachedSerialNames()

    override val annotations: List<Annotation> get() = original.annotations


    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount


    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    /**
     * Always true, whatever the original reports.
     */
    override val isNullable: Boolean
        get() = true
    override val isInline: Boolean
        get() = original.isInline


    /**
     * This is equal only to another nullable wrapper around an equal original, so it never equals
     * a bare descriptor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        return original == other.original
    }

    override fun hashCode(): Int {
        // Multiplying by 31 keeps the hash apart from the original's own hash, except when that
        // hash is zero.
        return original.hashCode() * 31
    }

    override fun toString(): String {
        return "$original?"
    }
}
