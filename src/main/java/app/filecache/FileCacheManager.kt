/*
 * Keeps files in the app cache directory and downloads each one only when it is absent. It also
 * holds the last successful history load in a state flow, which starts as null.
 */
package app.filecache

import app.action.ClipboardCopier
import app.checkout3.FileDownloader
import app.context.ContextHolder
import app.network2.SuccessResult
import bonuses.BonusesLoader
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class FileCacheManager(
    private val api: BonusesLoader,
    private val downloader: FileDownloader,
    private val context: ContextHolder,
    val source: ClipboardCopier
) {
    private val mutableState = MutableStateFlow<Any?>(null)
    val state = mutableState

    suspend fun getCachedFile(key: String, fileName: String): File {
        // The same fileName always resolves to the same cache path, so later calls reuse the
        // stored file.
        val file = File(context.context.cacheDir, fileName)

        // Download only when the file is not cached yet
        if (!file.exists()) {
            downloader.downloadToFile(key, file)
        }

        return file
    }

    suspend fun refresh() {
        // Any result other than SuccessResult leaves the previous state value unchanged.
        when (val result = api.loadHistory()) {
            is SuccessResult -> mutableState.value = result.data
            else -> {}
        }
    }
}
