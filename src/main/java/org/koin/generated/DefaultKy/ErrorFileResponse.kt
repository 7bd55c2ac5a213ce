/*
 * Error payload with a code, a message and an optional partnerCode; the base class receives 0.
 */
package org.koin.generated.DefaultKy

data class ErrorFileResponse(
    val code: Int,
    val errorMessage: String,
    val partnerCode: String? = null
) : ErrorResponseBase(0)
