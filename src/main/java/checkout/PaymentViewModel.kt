package checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import payment.ui.ComposeViewContainer
import payment.ui.PaymentWebViewFragmentArgs

/**
 * The payment web view's model (ru.zenvenix.ui.main.payment.PaymentWebViewFragment): the page to load (the order's
 * payment link), and the screen is done once the page reports a successful payment, which sets the payment status
 * flag that checkout reads on its return (as DefinitionFactory.2 26 hands the payment screen's model the flag).
 */
class PaymentViewModel(args: PaymentWebViewFragmentArgs, statusHolder: ComposeViewContainer) : ViewModel() {

    val url: LiveData<String> = MutableLiveData(args.url)

    val isLoading = MutableLiveData(false)

    val paymentSucceeded = MutableLiveData<Unit>()

    val complete: LiveData<Unit> = paymentSucceeded.map { statusHolder.value = true }
}
