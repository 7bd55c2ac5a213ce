/*
 * Immutable holder for the tracked-files map, which starts empty.
 */
package app.callbacks

data class UploadFilesState(
    val files: Map<String, FileState> = emptyMap()
)
