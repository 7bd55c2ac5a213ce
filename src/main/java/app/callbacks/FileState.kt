/*
 * Immutable snapshot of one file's metadata and its current upload state.
 */
package app.callbacks

data class FileState(
    val name: String,
    val type: String,
    val size: Long,
    val uri: String,
    val timestamp: Long,
    val uploadState: UploadState,
    val mimeType: String
)
