/*
 * Builds a lookup trace line from the target type's cached class name and the query text, computed
 * only when this zero-argument Lambda is invoked.
 */
package app.lookup

import app.callback.Callback
import app.classnames.ClassNameCache
import app.reflect.KClassRef
import app.value.ValueSource
import kotlin.jvm.internal.Lambda

// kind picks which lookup stage the message describes
class LookupMessage(val targetType: KClassRef, val query: ValueSource, val kind: Int) : Lambda<String>(0), Callback {
    override fun invoke(): String {
        // Kinds 0 and 1 have their own stage, and every other value, negatives included, means
        // other scopes.
        return when (kind) {
            0 -> "- lookup? t:'${ClassNameCache.getCachedName(targetType)}' - q:'$query' look in injected parameters"
            1 -> "- lookup? t:'${ClassNameCache.getCachedName(targetType)}' - q:'$query' look at scope source"
            else -> "- lookup? t:'${ClassNameCache.getCachedName(targetType)}' - q:'$query' look in other scopes"
        }
    }
}
