/*
 * Empty key class that can identify an element in a coroutine context.
 */
package app.db.room;

import kotlin.coroutines.CoroutineContext;

public final class ConnectionContextKey implements CoroutineContext.Key {
}
