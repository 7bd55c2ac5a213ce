/*
 * Closeable connection that runs a block inside a transaction.
 */
package app.db.room;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public interface RoomConnection extends AutoCloseable {

    /**
     * The read flag picks a read or write transaction; the continuation parameter gives this
     * method a coroutine-style calling form.
     */
    public Object withTransaction(boolean read, Function2 block, Continuation continuation);
}
