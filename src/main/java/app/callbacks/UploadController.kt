/*
 * Contract for running file uploads: exposes a license flag and the per-file upload states, and
 * lets callers start an upload, remove a file by URI or clear all files.
 */
package app.callbacks

import androidx.lifecycle.LiveData
import app.countdown.StateLiveData
import app.media.MediaFile

interface UploadController {
    val licenseState: LiveData<Boolean>
    val uploads: StateLiveData<UploadFilesState>
    fun clear()
    fun setHasLicense(hasLicense: Boolean)
    fun uploadFile(jivoMediaFile: MediaFile, successfulUnloading: (String) -> Unit)
    fun uploadFromUri(contentUri: String)
}
