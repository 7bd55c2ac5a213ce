/*
 * Builds the suspend block that opens a link from the browser screen, and nothing runs until the
 * caller invokes that block. For hierarchical http or https links, it replaces the downloader's
 * file, builds a GET request and collects the download progress in the download repository's
 * scope. For any other link, it resets the page stores and puts error content into the view-model
 * state.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object UrlDownloadCoroutine {

    // http(s) links are downloaded into a fresh file; any other link resets the page and shows the error state
    fun create(viewModel: BrowserViewModel, url: String): suspend CoroutineScope.() -> Unit = {
        val uri = Uri.parse(url)
        if (uri.isHierarchical && (uri.scheme == "http" || uri.scheme == "https")) {
            val downloadRepository = viewModel.interactor.downloadRepository
            val downloader = downloadRepository.downloader as FileDownloader
            val httpService = downloader.httpService
            // The previous file is deleted before fileFactory supplies a new one, so an earlier
            // download's file is not reused.
            downloader.file?.delete()
            downloader.file = downloader.fileFactory()
            val stream = FileOutputStream(downloader.file)
            val builder = jn.z_2()
            setRequestMethod(builder, HttpMethod.GET, null)
            addDefaultHeaders(builder)
            builder.f(url)
            val request = jn.a0_2(builder)
            val client = httpService.client
            // The flow is cold, so client.download starts only when launchIn collects it, in the
            // repository's scope rather than the scope running this block.
            val progress = flow { emitAll(client.download(request, stream)) }
            DownloadStateFlow(progress, downloader)
                .onEach { downloadRepository.onDownloadState(it) }
                .launchIn((downloadRepository.scopeProvider as CoroutineScopeProvider).scope())
        } else {
            viewModel.state.update { BrowserState.Initial }
            val pageRepository = viewModel.interactor.pageRepository
            val loadingStore = pageRepository.store as PageStore
            (loadingStore.scopeProvider as CoroutineScopeProvider).scope().launch {
                loadingStore.loading.emit(false)
            }
            val itemsStore = pageRepository.store as PageStore
            (itemsStore.scopeProvider as CoroutineScopeProvider).scope().launch {
                itemsStore.items.emit(emptyList())
            }
            val progressStore = pageRepository.store as PageStore
            (progressStore.scopeProvider as CoroutineScopeProvider).scope().launch {
                progressStore.progress.emit(0f)
            }
            // These values are read after the reset to Initial, so the copy normally carries
            // Initial's values; copy is called positionally, so the argument order must match
            // BrowserState's constructor.
            val isLoading = viewModel.state.value.isLoading
            val currentProgress = viewModel.state.value.progress
            val items = viewModel.state.value.items
            viewModel.state.update {
                val error = (viewModel.errorContentProvider as ErrorContentProvider).errorContent()
                it.copy(isLoading, true, currentProgress, error, items)
            }
        }
    }
}
