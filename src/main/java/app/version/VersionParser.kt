/*
 * Turns a version string into a (major, minor) pair of longs, reading only the first two
 * dot-separated parts.
 */
package app.version

// Reads "major.minor"; missing or non-numeric parts count as 0.
fun String?.parseVersion(): Pair<Long, Long> {

    if (this.isNullOrBlank()) return Pair(0L, 0L)

    val parts = this.split(".")
    // For example, "2.x.9" gives (2, 0) and "7" gives (7, 0).
    return if (parts.size > 1) {
        val major = parts[0].toLongOrNull() ?: 0L
        val minor = parts[1].toLongOrNull() ?: 0L
        Pair(major, minor)
    } else {
        val major = parts[0].toLongOrNull() ?: 0L
        Pair(major, 0L)
    }
}
