package ko

import android.content.Context
import androidx.lifecycle.ViewModel
import analytics.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import om.PurchaseItem
import r8.InAppReview

/**
 * The order success screen's view model: reports each placed order as a purchase, and holds
 * whether an in-app review is ready (with its review info) once one has been requested.
 */
class OrderSuccessViewModel : ViewModel() {

    private val review = MutableStateFlow<Pair<Boolean?, InAppReview?>>(null to null)

    fun sendPurchase(productID: String, sum: String, oldSum: String, orderId: String, items: List<PurchaseItem>) {
        AppLogger.logEvent("purchase", productID, sum, oldSum, orderId, items)
    }

    /** (ready, review info): nothing is shown until ready is true. */
    fun reviewState(): Flow<Pair<Boolean?, InAppReview?>> = review

    fun launchReview(context: Context, reviewInfo: InAppReview) {
        reviewInfo.launch(context)
        review.value = false to null
    }
}
