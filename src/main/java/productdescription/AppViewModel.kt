/*
 * Builds the description sheet's view model, which does nothing of its own beyond starting one
 * coroutine when created.
 */
package productdescription

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.MultiCaseCoroutineBlock
import app.sheet.ViewAction
import app.sheet.ViewEffect
import fennelio.FenneLioRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sheet.BaseViewModel

/** The important-product description sheet's view model; [store] serves the description (its details). */
class AppViewModel(
    application: Application,
    val store: FenneLioRepository
) : BaseViewModel<ImageInfoState, ViewAction, ViewEffect>(application) {
    init {
        // The block is a MultiCaseCoroutineBlock built with 11 and this view model, cast to a
        // suspend lambda; launching it in viewModelScope cancels it when the view model is
        // cleared.
        viewModelScope.launch(block = MultiCaseCoroutineBlock(11, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
