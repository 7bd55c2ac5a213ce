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
// effects OpenLinkEffect … OpenItemEffect, AppNavigator's closeScreen/mainNavigator/openItem, a.b_2).
class OrderDetailsEventHandler(val fragment: OrderDetailsFragment, val type: Int) :
  (Any?) -> Any? {
  override fun invoke(event: Any?): Any? {
          val effectEvent = event as EffectEvent
          val effect = effectEvent.effect as OrderDetailsEffect
          when (effect) {
            is OpenLinkEffect -> {
              val context = fragment.requireContext()
              ViewUtils.openLink(context, effect.link)
            }
            is CloseScreenEffect -> (fragment.navigator as AppNavigator).closeScreen()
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
