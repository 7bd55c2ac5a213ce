package app.callbacks

/**
 * Upload status of a file: failed with a message, or uploading with a size.
 */
sealed class UploadState {

    data class Error(val errorMessage: String) : UploadState()
    data class Uploading(val size: Long) : UploadState()
}
