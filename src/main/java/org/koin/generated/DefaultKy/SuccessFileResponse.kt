/*
 * Carries a numeric code and an untyped body as a subtype of ErrorResponseBase.
 */
package org.koin.generated.DefaultKy

data class SuccessFileResponse(
    val code: Int,
    val body: Any?
) : ErrorResponseBase()
