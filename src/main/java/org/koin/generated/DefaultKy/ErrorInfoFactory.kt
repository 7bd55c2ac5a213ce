/*
 * Builds an ErrorResponse on demand, reading errorCode.element at call time so that later writes
 * to the shared Ref are seen.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref

class ErrorInfoFactory(
  private val errorCode: Ref.IntRef,
  private val response: jn.g0_2
) : () -> ErrorResponse {
  override fun invoke(): ErrorResponse {
    return ErrorResponse(this.response.c, this.errorCode.element, this.response.f.b("x-elk-error-code"))
  }
}
