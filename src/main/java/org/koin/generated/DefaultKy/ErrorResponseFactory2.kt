/*
 * Builds an ErrorResponse from the response's c value, the status code and the value response.f.b
 * returns for the x-elk-error-code key. The code is read from the shared IntRef when invoked, so a
 * value set after construction is used.
 */
package org.koin.generated.DefaultKy

import jn.g0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ErrorResponseFactory2(
    @JvmField val statusCode: Ref.IntRef,
    @JvmField val response: g0_2,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val code = this.statusCode.element
        val response = this.response
        val message = response.c
        val errorCode = response.f.b("x-elk-error-code")
        return ErrorResponse(message, code, errorCode)
    }
}
