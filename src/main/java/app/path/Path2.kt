package app.path

import app.files.toPath
import app.zip.backslash
import app.zip.buildPath
import app.zip.dot
import app.zip.dotDot
import app.zip.indexOfLastSeparator
import app.zip.resolvePath
import app.zip.slash
import app.zip.toByteString
import app.zip.volumeRoot
import java.io.File

/**
 * A path is held as raw bytes. Equality, hashing and ordering all go by those bytes, so 'a/b' and
 * 'a\b' are different paths.
 */
class Path2(@JvmField val path: ByteString) : Comparable<Path2> {

    /**
     * Splits the part after the root at both '/' and '\'. From a start of 0, 'a/b/' gives [a, b]:
     * a trailing separator adds no empty segment, but two separators in a row add one.
     */
    fun segments() = mutableListOf<ByteString>().also { result ->
        var selfOffset = indexOfLastSeparator()
        selfOffset = if (selfOffset == -1) {
            0
        } else if (selfOffset < path.size && path[selfOffset].toInt() == '\\'.code) {
            // Skip a backslash that follows the root.
            selfOffset + 1
        } else {
            selfOffset
        }

        val end = path.size
        var i = selfOffset
        // selfOffset is the scan cursor and i is the start of the current segment.
        while (selfOffset < end) {
            if (path[selfOffset] == '/'.code.toByte() || path[selfOffset] == '\\'.code.toByte()) {
                result += path.substring(i, selfOffset)
                i = selfOffset + 1
            }

            selfOffset++
        }

        if (i < path.size) {
            result += path.substring(i)
        }
    }

    /**
     * Returns the parent of this path, or null if this path does not have a parent.
     */
    fun parent(): Path2? {
        val p = path
        if (p == dot || p == slash || p == backslash) {
            return null
        }
        // Matches only a whole '..' segment: '..', 'x/..' or 'x\..', not 'x..'. Going above it
        // would need normalizing.
        if (p.endsWith(dotDot) &&
                (p.size == 2 || p.rangeEquals(p.size - 3, slash, 0, 1) || p.rangeEquals(p.size - 3, backslash, 0, 1))) {
            return null // The last segment is '..'.
        }

        // A backslash is the split point only when the path has no '/' at all.
        val lastSlashIndex = run {
            val lastSlash = p.lastIndexOf(slash)
            if (lastSlash != -1) {
                return@run lastSlash
            } else {
                return@run p.lastIndexOf(backslash)
            }
        }

        // windowsDriveLetter is null whenever the path holds a '/', so this runs only for paths
        // that use backslashes.
        if (lastSlashIndex == 2 && windowsDriveLetter != null) {
            // The path looks like 'C:/foo'.
            return if (p.size == 3) {
                null // The path is 'C:/' and has no parent.
            } else {
                // Keeps the separator, so the parent is the drive root rather than the
                // drive-relative 'C:'.
                Path2(p.substring(0, 3)) // The path looks like 'C:/foo' and the parent is 'C:/'.
            }
        }

        if (lastSlashIndex == 1 && p.startsWith(backslash)) {
            return null // A UNC path like '\\server' has no parent.
        }

        if (lastSlashIndex == -1 && windowsDriveLetter != null) {
            // The path looks like 'C:foo'.
            return if (p.size == 2) {
                null // The path is 'C:' and has no parent.
            } else {
                Path2(p.substring(0, 2)) // The path looks like 'C:foo' and the parent is 'C:'.
            }
        }

        if (lastSlashIndex == -1) {
            return Path2(dot) // The entire path is a single segment with no parent.
        }

        // Keeps the single leading separator, whichever kind it is.
        if (lastSlashIndex == 0) {
            return Path2(p.substring(0, 1)) // The parent of '/foo' is '/'.
        }

        // Drops the separator: '/a/b' gives '/a'.
        return Path2(p.substring(0, lastSlashIndex))
    }

    /**
     * Returns this path relative to [other].
     *
     * Both [this] and [other] must have the same root.
     *
     * @throws IllegalArgumentException if the paths have different roots, or if the segments of
     *     [other] that are not shared with this path contain '..'.
     */
    fun relativeTo(other: Path2): Path2 {
        val selfSegments = segments()
        val otherSegments = other.segments()

        // Both paths must have the same root.
        val selfRootLength = indexOfLastSeparator()
        // The root is the bytes before indexOfLastSeparator(). When that is -1 there is no root,
        // so two rootless paths pass this check.
        val selfRoot = if (selfRootLength == -1) null else Path2(path.substring(0, selfRootLength))
        val otherRootLength = other.indexOfLastSeparator()
        val otherRoot = if (otherRootLength == -1) null else Path2(other.path.substring(0, otherRootLength))
        if (selfRoot != otherRoot) {
            throw IllegalArgumentException(
                    "Paths of different roots cannot be relative to each other: $this and $other")
        }

        // Count the leading segments both paths share. Each remaining segment of `other` becomes a
        // '..' segment in the output.
        var commonPrefixLength = 0
        val maxCommonPrefixLength = minOf(selfSegments.size, otherSegments.size)
        while (commonPrefixLength < maxCommonPrefixLength &&
                selfSegments[commonPrefixLength] == otherSegments[commonPrefixLength]) {
            commonPrefixLength++
        }

        // Same segments and same byte length, for example 'a/b' relative to 'a/b'.
        if (commonPrefixLength == maxCommonPrefixLength && this.path.size == other.path.size) {
            return ".".toPath()
        }

        // A '..' among the remaining segments of `other` cannot be undone.
        if (otherSegments.subList(commonPrefixLength, otherSegments.size).indexOf(dotDot) != -1) {
            throw IllegalArgumentException(
                    "Impossible relative path to resolve: $this and $other")
        }

        // Relative to '.', this path is returned unchanged.
        if (other.path == dot) {
            return this // We have no other segments to consider.
        }

        val result = Buffer()

        // Use the separator of either path's root, else the system's.
        val separator = other.volumeRoot
                ?: this.volumeRoot
                ?: Path2.separator.toByteString() // Default to the system's path separator.

        // One '..' for each unshared segment of other, then the rest of this path. For 'a/b/c'
        // relative to 'a/d', the buffer holds '../b/c/' before it is built.
        for (i in commonPrefixLength until otherSegments.size) {
            result.write(dotDot)
            result.write(separator)
        }

        for (i in commonPrefixLength until selfSegments.size) {
            result.write(selfSegments[i])
            result.write(separator)
        }

        return result.buildPath(false)
    }

    /** Resolves [child] against this path without normalizing the result. */
    fun resolve(child: String): Path2 {
        val buffer = Buffer()
        buffer.writeUtf8(child)
        return resolvePath(this, buffer.buildPath(false), false)
    }

    /** The Windows drive letter of this path, in the range A-Z or a-z, or null if absent. */
    val windowsDriveLetter: Char?
        get() {
            if (path.indexOf(slash) != -1) return null // Not Windows.
            if (path.size < 2) return null
            if (path[1].toInt() != ':'.code) return null
            // A non-ASCII first byte becomes a non-letter char, so it yields null.
            val c = path[0].toInt().toChar()
            if (c in 'a'..'z' || c in 'A'..'Z') {
                return c
            }
            return null
        }

    /**
     * Byte-wise ordering agrees with equals because both use only path.
     */
    override fun compareTo(other: Path2) = path.compareTo(other.path)

    override fun equals(other: Any?) = other is Path2 && other.path == path

    override fun hashCode() = path.hashCode()

    /**
     * Decodes the bytes as UTF-8, and toFile builds on this string.
     */
    override fun toString() = path.utf8()

    fun toFile() = File(toString())

    companion object {
        @JvmField
        val separator = File.separator
    }
}
