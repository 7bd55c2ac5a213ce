package app.db.room

import sqlite.SqliteStatement

class TransactionLambda(
    val owner: TransactionRunner,
    val sql: String,
    val block: (SqliteStatement) -> Any?
) : suspend () -> Any? {

    // Prepares the statement on the owner's connection and closes it once the block is done
    override suspend fun invoke(): Any? {
        val connection = owner.connection.prepare(sql)
        // use closes the statement even when block throws, so a failing block never leaks it.
        return connection.use(block)
    }
}
