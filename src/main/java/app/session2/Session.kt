/*
 * Holds a per-instance registry of Handler objects, keyed by an index built from each definition's
 * type, qualifier and scope. register passes replace as false, so a key already present is handed
 * to c_2.I first. storeHandler with replace set overwrites silently. Two sessions are equal
 * exactly when their random sessionId strings match.
 */
package app.session2

import com.bumptech.glide.c_2
import org.koin.core.definition.indexKey
import app.di4.Handler
import java.util.UUID

class Session {

    @JvmField
    val sessionId: String = UUID.randomUUID().toString()
    @JvmField
    val ids = HashSet<Any>()
    @JvmField
    val handlers = HashMap<String, Handler>()
    @JvmField
    val tags = HashSet<Any>()
    @JvmField
    val log = ArrayList<Any>()

    fun register(handler: Handler) {
        val definition = handler.definition
        val key = indexKey(definition.type, definition.qualifier, definition.scope)
        storeHandler(key, handler, false)
    }

    fun storeHandler(key: String, handler: Handler, replace: Boolean) {
        val bucket = handlers
        if (!replace && bucket.containsKey(key)) {
            // reports the duplicate key and does not return
            c_2.I(handler, key)
        }
        bucket[key] = handler
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class is compared, so a subclass instance never equals a plain
        // Session, even with the same id.
        if (other == null || javaClass != other::class.java) return false
        val session = other as Session
        return sessionId == session.sessionId
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }
}
