/*
 * Adapts a TransactionRunner (kind 0) or a DataEvent (any other kind) to ConnectionSource and
 * a0_2, forwarding connection lookup and queries to the wrapped delegate.
 */
package app.db.room

import androidx.room.a0_2
import sqlite.SqliteConnection
import sqlite.SqliteStatement

class RoomDelegate(
    val delegate: Any,
    val kind: Int
) : ConnectionSource, a0_2 {

    override fun c(): SqliteConnection {
        // A kind that doesn't match the delegate's real type fails with ClassCastException only
        // when called.
        return when (kind) {
            0 -> (delegate as TransactionRunner).connection
            else -> (delegate as DataEvent).connection
        }
    }

    override suspend fun d(
        sql: String,
        block: (SqliteStatement) -> Any?
    ): Any? {
        return when (kind) {
            0 -> (delegate as TransactionRunner).query(sql, block)
            else -> (delegate as DataEvent).query(sql, block)
        }
    }
}
