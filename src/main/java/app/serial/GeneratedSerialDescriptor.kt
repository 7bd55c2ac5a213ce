/*
 * Describes an enum kind whose elements are known only by name and count. Two descriptors are
 * equal when both have enum kind, the same serial name and the same element names, whatever their
 * concrete class. Element descriptors are built lazily on first request.
 */
package app.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames

@OptIn(ExperimentalSerializationApi::class)
internal class GeneratedSerialDescriptor(
    serialName: String,
    elementsCount: Int
) : BaseSerialDescriptor(serialName, null, elementsCount) {

    override val kind: SerialKind = SerialKind.ENUM

    // Equal to any enum descriptor with the same serial name and element names
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        return if (other.kind != kind || serialName != other.serialName) {
            false
        } else {
            cachedSerialNames() == other.cachedSerialNames()
        }
    }

    /**
     * Mixes the serial name with an ordered fold of the element names. For two elements "A" and
     * "B", current becomes (1 * 31 + hash("A")) * 31 + hash("B"), and the result is
     * hash(serialName) * 31 + current.
     */
    override fun hashCode(): Int {
        var result = serialName.hashCode()
        var current = 1
        for (i in 0 until elementsCount)
            current = current * 31 + getElementName(i).hashCode()
        result = result * 31 + current
        return result
    }

    /**
     * Built on first access, so constructing the descriptor does not build one descriptor per
     * element.
     */
    private val elementDescriptors: Array<SerialDescriptor> by lazy {
        buildElementDescriptors(elementsCount, serialName, this)
    }

    /**
     * An index outside 0 until elementsCount throws from the array access.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    /**
     * With serial name "Color" and elements RED and GREEN, this gives "Color(RED, GREEN)".
     */
    override fun toString(): String =
        elementNames.joinToString(prefix = "$serialName(", separator = ", ", postfix = ")")
}
