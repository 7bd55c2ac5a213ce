package org.koin.generated.DefaultKy

/**
 * The result of a file download: [SuccessFileResponse] or [ErrorFileResponse]. The number the
 * error result passes (always 0) is kept by neither.
 */
sealed class ErrorResponseBase(@Suppress("UNUSED_PARAMETER") unused: Int = 0)
