package valvalin

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import promo.PromoRepository
import app.sheet.BaseViewModel

/**
 * source is a constructor parameter only and is not kept as a property.
 */
class PromoViewModel(
    application: Application,
    private val repository: PromoRepository,
    source: String,
): BaseViewModel(application) {

    init {
        viewModelScope.launch {

        }
    }
}
