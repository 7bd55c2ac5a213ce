package zl

import java.util.UUID

/** A new random GUID for each report that needs its own id. */
object GuidProvider {
    fun getGUID(): String = UUID.randomUUID().toString()
}
