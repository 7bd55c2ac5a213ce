package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import java.util.HashMap
import app.analytics.Analytics
import app.common.NotificationHost
import app.common.TextResource
import app.common.ViewUtils
import app.dialogs.ActionClickListener
import app.events.OrderDetailsAnalyticsEvent
import app.mvi.EffectEvent
import app.mvi.StateEvent
import app.navigation.AppNavigator
import app.notification.NotificationMessage
import app.notification.NotificationType
import app.ui.DismissClickListener
import orders.navigation.BaseNavigator
import payment.ui.PaymentWebViewFragmentArgs
import ru.zenvenix.R
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// The rest of OrderDetailsEventHandler (kept out): the effect branches whose classes are not in the build
// (app.common NotificationHost/TextResource/ViewUtils, app.notification NotificationMessage/NotificationType, the
// effects OpenMapEffect … OpenItemEffect, AppNavigator's closeScreen/mainNavigator/openItem, a.b_2).
class OrderDetailsEventHandler(val fragment: OrderDetailsFragment, val type: Int) :
  (Any?) -> Any? {
  override fun invoke(event: Any?): Any? {
          val effectEvent = event as EffectEvent
          val effect = effectEvent.effect as OrderDetailsEffect
          when (effect) {
            is OpenMapEffect -> {
              val location = effect.location
              // The point is passed as a query with a 0,0 center, e.g. 55.75, 37.62 gives
              // "geo:0,0?q=55.75,37.62".
              val geoUri = "geo:0,0?q=" + location.latitude + "," + location.longitude
              val intent = Intent("android.intent.action.VIEW", Uri.parse(geoUri))
              // resolveActivity returns null when no installed app handles the geo link, so the
              // chooser is shown only otherwise.
              if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                val chooser = Intent.createChooser(intent, fragment.getString(R.string.select_app_title))
                try {
                  fragment.startActivity(chooser)
                } catch (e: ActivityNotFoundException) {
                  // The handling app can become unavailable between the check and the start, so
                  // the fallback covers that case too.
                  fragment.openMapFallback(location)
                }
              } else {
                // No app can handle the geo link
                fragment.openMapFallback(location)
              }
            }
            is OpenLinkEffect -> {
              val context = fragment.requireContext()
              ViewUtils.openLink(context, effect.link)
            }
            is CloseScreenEffect -> (fragment.navigator as AppNavigator).closeScreen()
            is OpenCartEffect -> (fragment.navigator as AppNavigator).mainNavigator.navigate(R.id.nav_cart)
            OrderNumberCopiedEffect -> {
              // Nothing is shown when the hosting activity is not a NotificationHost.
              val message = NotificationMessage(TextResource(R.string.order_number_copied), NotificationType.SUCCESS, null,
                R.drawable.ic_copy, null, 52)
              (fragment.activity as? NotificationHost)?.showNotification(message)
            }
            ContextActionEffect -> {
              val context = fragment.requireContext()
              a.b_2.J(context)
            }
            is OpenItemEffect -> (fragment.navigator as AppNavigator).openItem(effect.id, null, effect.flag)
            else -> throw NoWhenBranchMatchedException()
          }
          return Unit
  }
}
