/*
 * Turns the order details screen's events into UI work on the fragment. A handler built with type
 * 0 treats each event as a StateEvent and gives the state's items to the fragment's adapter. Any
 * other type treats the event as an EffectEvent and dispatches on the OrderDetailsEffect. The
 * cancel dialog closes a loop: its positive button runs OrderDetailsInvoker type 2, which launches
 * the cancelling OrderDetailsPaymentCoroutine, and that coroutine's success sends
 * OrderCancelledEffect back here. Both branches return Unit.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import java.util.HashMap
import app.analytics.Analytics
import app.dialogs.ActionClickListener
import app.events.OrderDetailsAnalyticsEvent
import app.mvi.EffectEvent
import app.mvi.StateEvent
import app.navigation.AppNavigator
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle
import app.state4.ResourceText
import app.ui.DismissClickListener
import app.ui.NotificationDisplay as NotificationHost
import app.state4.UiUtils.navigateTo
import androidx.appcompat.app.AlertDialog
import payment.ui.PaymentWebViewFragmentArgs
import ru.zenvenix.R
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// 0: renders a new state, else: handles a one-shot effect
class OrderDetailsEventHandler(val fragment: OrderDetailsFragment, val type: Int) :
  (Any?) -> Any? {
  override fun invoke(event: Any?): Any? {
    when(type) {

      0 -> {
          // The cast throws ClassCastException for anything but a StateEvent, and the next cast
          // throws likewise if the state is not an OrderDetailsState.
          val stateEvent = event as StateEvent
          fragment.adapter.submitList((stateEvent.state as OrderDetailsState).items)
          return Unit
        }

      else -> {
          val effectEvent = event as EffectEvent
          val effect = effectEvent.effect as OrderDetailsEffect
          when (effect) {
            is OpenPaymentEffect -> {
              // The cast throws if the fragment's navigator is not an AppNavigator; the cart
              // branch below relies on the same cast.
              val navigator = fragment.navigator as AppNavigator
              val url = effect.url
              val navController = navigator.navController
              val actionId = R.id.action_nav_order_details_screen_to_payment_webView_screen
              // The url goes through PaymentWebViewFragmentArgs' map. The key is put just above,
              // so the containsKey check holds and the url is copied into the Bundle that
              // navigateTo passes along.
              val map = HashMap<String, Any?>()
              map["url"] = url
              val paymentArgs = PaymentWebViewFragmentArgs(map)
              val bundle = Bundle()
              val arguments = paymentArgs.arguments
              if (arguments.containsKey("url")) {
                bundle.putString("url", arguments["url"] as String?)
              }
              navController.navigateTo(actionId, bundle)
            }
            is OpenMapEffect -> {
              val location = effect.location
              // For latitude 55.75 and longitude 37.62 this yields "geo:0,0?q=55.75,37.62", so the
              // map app searches for the coordinates.
              val geoUri = "geo:0,0?q=" + location.latitude + "," + location.longitude
              val intent = Intent("android.intent.action.VIEW", Uri.parse(geoUri))
              // resolveActivity returns null when no installed app handles the intent, so the
              // chooser is built only when one does.
              if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                val chooser = Intent.createChooser(intent, fragment.getString(R.string.select_app_title))
                try {
                  // startActivity can still throw ActivityNotFoundException, and that case falls
                  // back the same way as an unresolved intent.
                  fragment.startActivity(chooser)
                } catch (e: ActivityNotFoundException) {
                  fragment.openMapFallback(location)
                }
              } else {
                // No app can handle the geo link
                fragment.openMapFallback(location)
              }
            }
            is ShowCancelDialogEffect -> {
              // Analytics event 0 is recorded when the dialog appears, and event 1 only when the
              // order is actually cancelled.
              Analytics.track(OrderDetailsAnalyticsEvent(0))
              val context = fragment.requireContext()
              // This only builds the action. Cancellation starts only if the positive button is
              // clicked.
              val confirmAction = OrderDetailsInvoker(fragment, 2)
              val builder = AlertDialog.Builder(context, 0)
              builder.setMessage(R.string.order_details_screen_cancel_order_alert_message)
              builder.setPositiveButton(R.string.order_details_screen_cancel_order_alert_positive_button_text, ActionClickListener(confirmAction, 1))
              builder.setNegativeButton(R.string.order_details_screen_cancel_order_alert_negative_button_text, DismissClickListener())
              // show() creates the dialog, and getButton returns the buttons only after that, so
              // the colours are set afterwards.
              val dialog = builder.show()
              // -2 is the negative button, -1 the positive one
              dialog.getButton(-2).setTextColor(ContextCompat.getColor(dialog.context, R.color.grey_1200))
              dialog.getButton(-1).setTextColor(ContextCompat.getColor(dialog.context, R.color.system_error))
            }
            is OpenCartEffect -> (fragment.navigator as AppNavigator).tabNavigator.selectTab(R.id.nav_cart)
            // This value is compared by equality, not type-checked like most branches.
            OrderNumberCopiedEffect -> {
              // Nothing is shown when the hosting activity is not a NotificationHost (MainActivity's snackbar).
              val message = NotificationPresentationModel(text = ResourceText(R.string.order_number_copied),
                style = NotificationStyle.SUCCESS, iconRes = R.drawable.ic_copy)
              (fragment.activity as? NotificationHost)?.showSnackbar(message)
            }
            // OpenLinkEffect, CloseScreenEffect, ContextActionEffect and OpenItemEffect: in
            // OrderDetailsEventHandler.2.kt until their classes come in.
            is OrderCancelledEffect -> Analytics.track(OrderDetailsAnalyticsEvent(1))
            else -> throw NoWhenBranchMatchedException()
          }
          return Unit
        }

    }
  }
}
