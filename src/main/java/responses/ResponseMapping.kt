package responses

import app.network.mappers.ResponseMapper
import app.network2.ErrorResult
import app.network2.NetworkResult
import app.network2.SuccessResult
import retrofit2.Response

/**
 * Turns a call's response into a NetworkResult: a successful response's body goes through
 * [mapper] (a missing body gives null data); an unsuccessful one, or none at all, is an
 * ErrorResult with its status code and message.
 */
fun Response<*>?.mapResponse(mapper: ResponseMapper): NetworkResult<Any?> = when {
    this == null -> ErrorResult(message = "no response", code = null, data = null)
    isSuccessful -> SuccessResult(body()?.let { mapper.toModel(it) }, code())
    else -> ErrorResult(message = errorBody()?.string() ?: message(), code = code(), data = null)
}
