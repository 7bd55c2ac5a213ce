package productdescription

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sheet.BaseViewModel
import store.Store

class AppViewModel(
    application: Application,
    val store: Store
) : BaseViewModel(application) {
    init {
        // Starts at construction on viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(block = j1_2(11, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
