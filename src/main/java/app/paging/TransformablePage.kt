/*
 * Holds a page's data together with the original page offsets it came from and a hint offset;
 * equality and hashing compare the offset array by content, and EMPTY is a shared empty page at
 * offset 0.
 */
package app.paging

internal class TransformablePage(
    @JvmField val originalPageOffsets: IntArray,
    @JvmField val data: List<Any>,
    @JvmField val hintOriginalPageOffset: Int
) {
    /**
     * Single-page form: offset 3 gives originalPageOffsets [3] and hintOriginalPageOffset 3.
     */
    constructor(
        originalPageOffset: Int,
        data: List<Any>
    ) : this(intArrayOf(originalPageOffset), data, originalPageOffset)

    /**
     * Construction fails with IllegalArgumentException when no offsets are given, so every
     * instance has at least one offset.
     */
    init {
        require(!originalPageOffsets.isEmpty()) {
            "originalPageOffsets cannot be empty when constructing TransformablePage"
        }
    }

    override fun toString(): String = buildString {
        append("TransformablePage(")
        append("originalPageOffsets=")
        append(originalPageOffsets.contentToString())
        append(", ")
        append("data=")
        append(data)
        append(", ")
        append("hintOriginalPageOffset=")
        append(hintOriginalPageOffset)
        append(", ")
        append("hintOriginalIndices=")
        // hintOriginalIndices is not a field; it always prints as null.
        append("null")
        append(")")
    }

    override fun hashCode(): Int {
        var result = originalPageOffsets.contentHashCode()
        result = result * 31 + data.hashCode()
        result = result * 31 + hintOriginalPageOffset.hashCode()
        // null.hashCode() is 0, so the last step only multiplies by 31, and equals, which ignores
        // that term, stays consistent with it.
        return result * 31 + null.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (this::class != other::class) {
            return false
        }

        other as TransformablePage
        // IntArray uses identity equality, so contentEquals is what lets two pages with equal
        // offsets compare equal.
        return originalPageOffsets.contentEquals(other.originalPageOffsets) &&
            data == other.data &&
            hintOriginalPageOffset == other.hintOriginalPageOffset
    }

    companion object {
        val EMPTY = TransformablePage(0, emptyList())
    }
}
