package app.network.result

import app.network.mappers.KeyedLoader
import app.network.mappers.ResponseMapper
import app.network2.ErrorResult
import app.network2.NetworkResult
import app.network2.SuccessResult
import retrofit2.Response

/**
 * A 2xx answer gives its body as it came (null for an empty answer); any other answer gives an
 * ErrorResult with its status, and no response at all an ErrorResult without a code.
 */
fun <T> Response<T>?.extractBody(): NetworkResult<T> {
    if (this == null) return ErrorResult(message = NO_RESPONSE, code = null, data = null)
    if (!isSuccessful) return ErrorResult<Nothing>(message = message(), code = code(), data = null)
    @Suppress("UNCHECKED_CAST")
    return SuccessResult(body() as T, code())
}

/**
 * Like [extractBody], but a 2xx body goes through [mapper]; a 2xx answer without a body is an error.
 */
@Suppress("UNCHECKED_CAST")
fun <R> Response<*>?.mapResponse(mapper: ResponseMapper): NetworkResult<R> {
    if (this == null) return ErrorResult(message = NO_RESPONSE, code = null, data = null)
    val body = body()
    if (!isSuccessful || body == null) return ErrorResult<Nothing>(message = message(), code = code(), data = null)
    return SuccessResult(mapper.toModel(body) as R, code())
}

/**
 * Like [mapResponse], but a failed answer carries its error body as [errorMapper] reads it (null
 * when it can't). With [allowEmptyBody] a 2xx answer without a body is a success with null data.
 */
fun mapResponseWithError(
    response: Response<*>?,
    mapper: ResponseMapper,
    errorMapper: KeyedLoader,
    allowEmptyBody: Boolean
): NetworkResult<Any?> {
    if (response == null) return ErrorResult(message = NO_RESPONSE, code = null, data = null)
    val body = response.body()
    if (response.isSuccessful && (body != null || allowEmptyBody)) {
        return SuccessResult(body?.let { mapper.toModel(it) }, response.code())
    }
    val error = response.errorBody()?.let { errorMapper.load(response.code(), it) }
    return ErrorResult(message = response.message(), code = response.code(), data = error)
}

private const val NO_RESPONSE = "Response not received!"
