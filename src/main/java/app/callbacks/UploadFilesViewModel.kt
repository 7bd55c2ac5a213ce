/*
 * Runs file uploads and keeps a map of their states, keyed by URI, in a state store. uploadFile
 * first records the file as Uploading(0), then builds a session flow and follows its LiveData.
 * Progress and error events from that flow feed back into the store, and success goes to the
 * caller's callback. Each change goes through a companion helper that sets a transform returning a
 * new UploadFilesState.
 */
package app.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.countdown.StateLiveData
import app.state2.Resource
import app.state2.SessionHandler
import app.state2.StateObserver
import app.store2.StateStore
import app.media.MediaFile
import network.ApiClient
import storage.FileStorage
import scheduling.Schedulers
import sdk.ContextProvider
import transfer.FileBody

/**
 * All file-list changes are queued as updateStateInRepositoryThread transforms on the store, never written
 * directly.
 */
class UploadFilesViewModel(
    private val sdkContext: ContextProvider,
    private val schedulers: Schedulers,
    private val api: ApiClient,
    private val storage: FileStorage
) : StateStore<UploadFilesState>(schedulers, "UploadFilesState", UploadFilesState()),
    UploadController {

    /**
     * Starts false, so licenseState reports no license until setHasLicense(true); callers only see
     * it read-only.
     */
    private val licenseStateData = MutableLiveData(false)
    override val licenseState: LiveData<Boolean> = licenseStateData

    /**
     * Custom getter, so observeState() is called on every read, not once at construction.
     */
    override val uploads: StateLiveData<UploadFilesState>
        get() = observeState()

    /**
     * Only an entry whose map key equals uri changes; an unknown URI leaves the state as it is.
     */
    private fun reportError(uri: String, error: String) {
        updateStateInRepositoryThread { it.postFileError(uri, error) }
    }

    override fun clear() {
        updateStateInRepositoryThread { it.sendInitialState() }
    }

    /**
     * Removes, rather than adds, every entry whose FileState.uri equals contentUri.
     */
    override fun uploadFromUri(contentUri: String) {
        updateStateInRepositoryThread { it.sendFileUri(contentUri) }
    }

    /**
     * size defaults to 0, the value used before any progress arrives.
     */
    private fun markUploading(jivoMediaFile: MediaFile, size: Long = 0) {
        updateStateInRepositoryThread { it.sendUploading(jivoMediaFile, size) }
    }

    override fun setHasLicense(hasLicense: Boolean) {
        licenseStateData.o(hasLicense)
    }

    override fun uploadFile(jivoMediaFile: MediaFile, successfulUnloading: (String) -> Unit) {
        // Recorded before the flow starts, so the file shows as Uploading(0) even before the first
        // progress event.
        markUploading(jivoMediaFile)
        com.bumptech.glide.RequestFollower.follow(buildUploadFlow(jivoMediaFile)) { observer ->
            observer.configureUploadCallbacks(jivoMediaFile, successfulUnloading)
        }
    }

    private fun buildUploadFlow(jivoMediaFile: MediaFile): LiveData<Resource<String>> {
        // Session id and token are read once, when the flow is built.
        val sessionId = storage.getSessionId().toLong()
        val token = storage.getToken()
        // Three chained steps: create the upload, pass the file through unchanged as payload, then
        // request the file URL with the address and MIME type the session supplies.
        return SessionHandler.Builder(schedulers)
            .request { createUploadRequest(jivoMediaFile, sessionId, token) }
            .payload { passThroughFile(jivoMediaFile) }
            .upload { getURLAddress, mimeType, file -> requestFileUrl(getURLAddress, mimeType, file) }
            .build()
            .asLiveData()
    }

    private fun createUploadRequest(jivoMediaFile: MediaFile, sessionId: Long, token: String?): LiveData<String> {
        return api.createUpload(
            jivoMediaFile.name,
            rj.n_2.z0(storage.getIdentifier().split(".")) as String,
            sessionId,
            token
        )
    }

    private fun requestFileUrl(getURLAddress: String?, mimeType: String, file: FileBody): LiveData<String> =
        api.requestUrl(getURLAddress, mimeType, file)

    private fun StateObserver.configureUploadCallbacks(
        jivoMediaFile: MediaFile,
        successfulUnloading: (String) -> Unit
    ) {
        // Loading state changes are ignored
        onLoading { }
        // A null size is dropped in onSizeReceived; a non-null size re-marks the file as uploading
        // with that size.
        onProgress { size ->
            onSizeReceived(jivoMediaFile, size)
        }
        // Success only invokes the caller's callback; the store is not updated, so the entry keeps
        // its last Uploading state.
        onSuccess { urlAddress ->
            notifySuccess(successfulUnloading, urlAddress)
        }
        onError { errorMessage ->
            onUploadFailure(jivoMediaFile, errorMessage)
        }
    }

    companion object {
        private fun StateStore.UpdateBuilder<UploadFilesState>.sendInitialState() {
            setTransform { it.resetFiles() }
        }

        private fun UploadFilesState.resetFiles() = UploadFilesState()

        private fun StateStore.UpdateBuilder<UploadFilesState>.sendFileUri(contentUri: String) {
            setTransform { it.removeFileByUri(contentUri) }
        }

        private fun StateStore.UpdateBuilder<UploadFilesState>.sendUploading(jivoMediaFile: MediaFile, size: Long) {
            setTransform { it.putUploadingFile(jivoMediaFile, size) }
        }

        private fun StateStore.UpdateBuilder<UploadFilesState>.postFileError(
            uri: String,
            errorMessage: String
        ) {
            setTransform { it.markFileError(uri, errorMessage) }
        }

        private fun UploadFilesState.removeFileByUri(contentUri: String): UploadFilesState {
            // Matches on FileState.uri rather than the map key; for entries added by
            // putUploadingFile the two are equal.
            val notExisted = files.filter { (_, fileState) -> fileState.uri != contentUri }
            return copy(files = HashMap(notExisted))
        }

        private fun UploadFilesState.putUploadingFile(
            jivoMediaFile: MediaFile,
            size: Long
        ): UploadFilesState {
            // Works on a copy, so the previous state's map is not mutated.
            val newFiles = HashMap<String, FileState>(files)
            if (files.isNotEmpty()) {
                // Net effect: if an entry for the URI exists, the loop reaches it, replaces it
                // with a copy carrying Uploading(size) and stops, keeping name, size and
                // timestamp; earlier iterations only write a fresh FileState that this copy
                // overwrites. With no match, the fresh FileState stays. Example: an existing entry
                // and size 500 end as the same entry with Uploading(500).
                for ((uri, fileState) in files) {
                    if (uri == jivoMediaFile.uri) {
                        newFiles[jivoMediaFile.uri] = fileState.copy(uploadState = UploadState.Uploading(size))
                        break
                    }
                    // Timestamp in seconds: 12_345 ms becomes 12.
                    newFiles[jivoMediaFile.uri] = FileState(
                        name = jivoMediaFile.name,
                        type = jivoMediaFile.type,
                        size = jivoMediaFile.size,
                        uri = jivoMediaFile.uri,
                        timestamp = System.currentTimeMillis() / 1000,
                        uploadState = UploadState.Uploading(size),
                        mimeType = jivoMediaFile.mimeType
                    )
                }
            } else {
                newFiles[jivoMediaFile.uri] = FileState(
                    name = jivoMediaFile.name,
                    type = jivoMediaFile.type,
                    size = jivoMediaFile.size,
                    uri = jivoMediaFile.uri,
                    timestamp = System.currentTimeMillis() / 1000,
                    uploadState = UploadState.Uploading(size),
                    mimeType = jivoMediaFile.mimeType
                )
            }
            return copy(files = newFiles)
        }

        private fun UploadFilesState.markFileError(
            uri: String,
            errorMessage: String
        ): UploadFilesState {
            val newFiles = HashMap(files)
            // Only the entry keyed by uri gets Error(errorMessage); replacing a value for an
            // existing key is not a structural change, so writing while iterating does not trip
            // HashMap's concurrent-modification check.
            newFiles.forEach { (key, value) -> if (key == uri) newFiles[uri] = value.copy(uploadState = UploadState.Error(errorMessage)) }
            return copy(files = HashMap(newFiles))
        }

        private fun UploadFilesViewModel.onSizeReceived(
            jivoMediaFile: MediaFile,
            size: Long?
        ) {
            if (size != null) {
                markUploading(jivoMediaFile, size)
            }
        }

        private fun UploadFilesViewModel.notifySuccess(successfulUnloading: (String) -> Unit, urlAddress: String) {
            successfulUnloading.invoke(urlAddress)
        }

        private fun UploadFilesViewModel.onUploadFailure(jivoMediaFile: MediaFile, errorMessage: String) {
            reportError(jivoMediaFile.uri, errorMessage)
            // This particular message also turns the license flag off, on top of marking the file
            // as failed.
            if (errorMessage == "filetransfer_disabled") {
                setHasLicense(false)
            }
        }

        /**
         * The payload step returns the media file unchanged.
         */
        private fun passThroughFile(jivoMediaFile: MediaFile) = jivoMediaFile
    }
}
