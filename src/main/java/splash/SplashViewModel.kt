package splash

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.UserSessionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.zenvenix.feature.promotions.data.CouponDataStoreModel

/**
 * The view model of StartActivity's first launch. The activity reports a deprecated build through
 * [throwableLiveData] and a coupon link's id through [couponIdFlow]; [initialize] decides where
 * the start goes. The rest of the other version (NonceStore, SplashRepository, state) is in
 * SplashViewModel.2.kt.
 */
class SplashViewModel(
    private val userSessionRepository: UserSessionRepository,
) : ViewModel() {

    /** Messages that stop the start; replayed, so a report sent before [initialize] is seen. */
    val throwableLiveData = MutableSharedFlow<String>(replay = 1)

    /** Coupon ids from deep links; each is stored for the coupon screens. */
    val couponIdFlow = MutableSharedFlow<String>(replay = 1)

    init {
        viewModelScope.launch {
            couponIdFlow.collect { userSessionRepository.saveCoupon(CouponDataStoreModel(it)) }
        }
    }

    /**
     * A reported message is shown and the start stops there. Otherwise the location permission
     * is asked with request code 1001; StartActivity.onRequestPermissionsResult goes on to
     * AuthActivity or MainActivity whatever the answer. [activity] is the StartActivity.
     */
    fun initialize(activity: Activity) {
        val message = throwableLiveData.replayCache.lastOrNull()
        if (message != null) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .show()
            return
        }
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1001)
    }
}
