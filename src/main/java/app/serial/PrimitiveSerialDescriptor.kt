/*
 * Describes a single primitive value, which has no elements. Every element accessor throws
 * IllegalStateException. Two descriptors are equal when both the serial name and the primitive
 * kind match.
 */
package app.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
internal class PrimitiveSerialDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind,
) : SerialDescriptor {
    /**
     * Callers that check the count before indexing never reach the throwing accessors.
     */
    override val elementsCount: Int
        get() = 0

    /**
     * Its return type is Nothing, so this one helper can stand in for any return type in the
     * overrides below.
     */
    private fun failOnIndex(): Nothing =
        throw IllegalStateException("Primitive descriptor $serialName does not have elements")

    override fun getElementName(index: Int): String = failOnIndex()
    override fun getElementIndex(name: String): Int = failOnIndex()
    override fun getElementAnnotations(index: Int): List<Annotation> = failOnIndex()
    override fun getElementDescriptor(index: Int): SerialDescriptor = failOnIndex()
    override fun isElementOptional(index: Int): Boolean = failOnIndex()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveSerialDescriptor) return false
        return serialName == other.serialName && kind == other.kind
    }

    override fun hashCode(): Int {
        // The name and kind are weighted differently, so swapping which part contributes a given
        // value changes the hash.
        return serialName.hashCode() + 31 * kind.hashCode()
    }

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
