package org.koin.generated.DefaultKy

/**
 * A failed ELK request: the response's [message], the HTTP [statusCode] (-1 when no response came)
 * and the server's `x-elk-error-code` header.
 */
data class ElkEventClose(
    val message: String?,
    val statusCode: Int,
    val errorCode: String?,
)
