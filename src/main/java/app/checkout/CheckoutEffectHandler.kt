/*
 * Turns view-model output into screen changes: renderState redraws the toolbar and list from each
 * new state, and handleEffect runs one-off effects. Those effects cover navigating to the payment
 * web view, opening a map, showing a copy notice and opening the support chat. Both run on the
 * fragment and read its binding, adapter and navigator.
 */
package app.checkout

import android.net.Uri
import android.os.Bundle
import app.logging.Logger
import app.mvi.EffectEvent
import app.mvi.StateEvent
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle
import app.state4.ResourceText
import app.state4.UiUtils.navigateTo
import app.ui.NotificationDisplay as NotificationHost
import app.ui.toolbar.ToolbarModel
import payment.ui.PaymentWebViewFragmentArgs
import ru.zenvenix.R
import ru.zenvenix.ui.main.checkout.CheckoutFragment

// The state's progress view, the toolbar's navigation button, the action button and the review request, whose
// classes are out of the build, are in CheckoutEffectHandler.2.kt.

// Отрисовывает состояние экрана: тулбар и список
internal fun CheckoutFragment.renderState(stateChange: StateEvent) {
    // The cast throws if the event carries any other state type.
    val state = stateChange.state as CheckoutViewState
    // A successful checkout shows a title only.
    val toolbarModel = if (state.isSuccess) {
        ToolbarModel(ResourceText(R.string.checkout_succeed))
    } else {
        ToolbarModel()
    }
    binding.toolbar.setup(toolbarModel)
    adapter.submitList(state.data)
}

// Обрабатывает эффекты (однократные события: переходы, уведомления, запрос отзыва)
internal fun CheckoutFragment.handleEffect(effectEvent: EffectEvent) {
    when (val effect = effectEvent.effect) {
        is OpenWebViewAction -> {
            val navController = navigator.value.navController
            val argumentMap = HashMap<String, Any?>()
            argumentMap["url"] = effect.url
            val args = PaymentWebViewFragmentArgs(argumentMap)
            val bundle = Bundle()
            val argumentValues = args.arguments
            // The url is copied into the bundle only when the args object kept it, so a missing
            // key navigates with an empty bundle.
            if (argumentValues.containsKey("url")) {
                bundle.putString("url", argumentValues["url"] as String?)
            }
            navController.navigateTo(R.id.action_checkout_screen_to_paymentWebViewFragment, bundle)
        }

        is LocationNavigatorState -> {
            // Coordinates go into the query, e.g. latitude 55.75 and longitude 37.61 give
            // geo:0,0?q=55.75,37.61.
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=${effect.latLong.latitude},${effect.latLong.longitude}"))
            // When no app resolves the intent, or the chooser launch still fails, openMap is the
            // fallback for the same point.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                val launchIntent = android.content.Intent.createChooser(intent, getString(R.string.select_app_title))
                try {
                    startActivity(launchIntent)
                } catch (e: android.content.ActivityNotFoundException) {
                    openMap(effect.latLong)
                }
            } else {
                openMap(effect.latLong)
            }
        }
        is OrderNumberCopied -> {
            val state = NotificationPresentationModel(
                text = ResourceText(R.string.order_number_copied),
                iconRes = R.drawable.ic_copy,
                style = NotificationStyle.SUCCESS,
            )
            (activity as? NotificationHost)?.showSnackbar(state)
        }
        // The support chat (main_navigation's chat activity).
        is OpenChat -> navigator.value.openJivoChat()
        else -> Logger.unexpectedBranch()
    }
}
