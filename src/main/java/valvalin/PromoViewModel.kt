/*
 * Fetches the important-product screen once, when the view model is created. On success it
 * publishes the image, the HTML-parsed description and an image event listener as view state.
 */
package valvalin

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.date.format.HtmlUtils
import app.network2.SuccessResult
import app.sheet.ViewAction
import app.sheet.ViewEffect
import fennelio.FenneLioRepository as PromoRepository
import listener.ImageEventListener
import app.sheet.BaseViewModel

class PromoViewModel(
    application: Application,
    private val repository: PromoRepository,
    source: String,
): BaseViewModel<State, ViewAction, ViewEffect>(application) {

    init {
        viewModelScope.launch {
            // The important-product screen's picture and text (mobile/v1/me/loyalty/important-product-screen).
            val screen = (repository.fetchScreen() as? SuccessResult)?.data ?: return@launch
            // Image events are routed back to this view model's onAction.
            setViewState(State(screen.image, HtmlUtils.fromHtml(screen.description), ImageEventListener(::onAction)))
        }
    }
}
