package androidx.room

import app.date.format.HtmlUtils
import app.events3.StoreSelectionViewModel
import app.network2.SuccessResult
import kotlinx.coroutines.CoroutineScope
import listener.ImageEventListener
import productdescription.AppViewModel
import productdescription.ImageInfoState

/**
 * Project code under a library package name (a merged coroutine body picked by kind; only the kinds
 * of the files in the build are here). 11: the important-product description sheet's view model loads
 * the description (mobile/v1/me/loyalty/important-product-screen/details) into its state; without it no
 * state is set. 14: the store selection view model hands each effect sent on its event flow to its effect channel.
 */
class MultiCaseCoroutineBlock(
    private val kind: Int,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> {
                val viewModel = target as AppViewModel
                val details = (viewModel.store.fetchDetails() as? SuccessResult)?.data ?: return
                viewModel.setViewState(ImageInfoState(details.image, HtmlUtils.fromHtml(details.description), details.footnotes,
                    ImageEventListener(viewModel::onAction)))
            }
            14 -> {
                val viewModel = target as StoreSelectionViewModel
                viewModel._events.collect { viewModel.postEffect(it) }
            }
        }
    }
}
