package app.coroutines

import androidx.paging.PagingData
import app.bonus2.Agreement
import app.catalog.events.PromotionDetailsViewModel
import app.bonus2.PromoViewModel
import logging.AppLogger
import pushmodel.PushModel
import ru.zenvenix.push.firebase.FirebaseMessagingServiceImpl
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment
import kotlin.coroutines.Continuation

/**
 * Suspend blocks of several screens in one class; [caseIndex] selects the block that runs.
 * The invocation argument is the block's receiver (a [CoroutineScope] for most blocks).
 */
class MultiCaseSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    // Not used: every call runs in the continuation of its caller.
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * For blocks that read only [second] (and possibly the invocation argument); [first] is null
     * here.
     */
    constructor(caseIndex: Int, second: Any?, completion: Continuation<*>?) :
        this(null, second, completion, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(param: Any?): Any? {
        // Blocks other than 12, 15, 16 and 19 (and the else branch, which stores the selected region) are in
        // MultiCaseSuspendLambda.2.kt, kept out.
        return when (caseIndex) {
            12 -> {
                // The bonus programme's agreement (PromoViewModel; BonusState has no loading flag).
                val viewModel = second as PromoViewModel
                // Any Exception from loading or downloading is logged rather than rethrown, so no
                // effect is sent.
                try {
                    // The path is appended with no separator, so the base URL must supply any
                    // trailing slash.
                    val url = viewModel.analytics.state.value + "mobile/v1/me/loyalty/agreement"
                    val file = viewModel.promoRepository.getCachedFile(url, "bonus_program.pdf")
                    viewModel.postEffect(Agreement(file))
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
                Unit
            }
            15 -> {
                // The promotion's product list: the paging data goes to the screen's adapter.
                (first as PromotionDetailsFragment).catalogPagingAdapter.submitData(second as PagingData<Any>)
                Unit
            }
            16 -> {
                // The promotion screen's search text (PromotionDetailsViewModel's queries).
                (first as PromotionDetailsViewModel).queryState.emit(second as String)
                Unit
            }
            19 -> {
                // A push that program A's FCM service received is shown (push2.PushMessage is the HMS service's PushModel).
                (first as FirebaseMessagingServiceImpl).pushHandler.value.handle(second as PushModel)
                Unit
            }
            else -> error("MultiCaseSuspendLambda: block $caseIndex is in MultiCaseSuspendLambda.2.kt (kept out)")
        }
    }
}
