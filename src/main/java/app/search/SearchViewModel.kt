package app.search

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.SuspendTask
import app.checkout3.SuggestionRepository
import app.ui.holders.CheckoutNavigator
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.util.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(application: Application,
                      val suggestionRepository: SuggestionRepository,
                      val resources: SearchDependencies,
                      val useCase: CheckoutNavigator) : BaseViewModel(application) {

    val queryState = MutableStateFlow("")

    init {

        // Both coroutines start at construction and end when viewModelScope is cancelled.
        viewModelScope.launch(block = SuspendTask(1, this, null))
        viewModelScope.launch(block = SignalCollectorCoroutine(this, null, 1))

    }

    override fun onAction(viewAction: ViewAction) {
        // Any action that is not a SearchProduct throws ClassCastException.
        onEvent(viewAction as SearchProduct)
    }

    fun onEvent(event: SearchProduct) {
        // Base handling runs before the search is launched.
        super.onAction(event)
        if (event is SearchProduct) {
            val query = event.query
            // Each event starts a new coroutine. Nothing here cancels the ones already running.
            viewModelScope.launch(block = MessageEmitCoroutine(
                    this, query, null, 1
            ))
        } else {
            Logger.unexpectedBranch()
        }
    }
}
