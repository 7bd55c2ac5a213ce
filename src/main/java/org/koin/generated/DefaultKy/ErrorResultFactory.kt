/*
 * Builds an ErrorResponse from the response's c field, the attempt's a value and the f.b lookup of
 * the x-elk-error-code key.
 */
package org.koin.generated.DefaultKy

class ErrorResultFactory(
    private val attempt: kotlin.jvm.internal.v_2,
    private val response: jn.g0_2
) : () -> ErrorResponse {
    override fun invoke(): ErrorResponse {
        val i2 = attempt.a
        val c = response.c
        val s = response.f.b("x-elk-error-code")
        return ErrorResponse(c, i2, s)
    }
}
