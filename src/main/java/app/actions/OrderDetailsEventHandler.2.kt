package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import java.util.HashMap
import app.analytics.Analytics
import app.common.ViewUtils
import app.dialogs.ActionClickListener
import app.events.OrderDetailsAnalyticsEvent
import app.mvi.EffectEvent
import app.mvi.StateEvent
import app.navigation.AppNavigator
import app.ui.DismissClickListener
import orders.navigation.BaseNavigator
import payment.ui.PaymentWebViewFragmentArgs
import ru.zenvenix.R
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// The rest of OrderDetailsEventHandler (kept out): the effect branches whose classes are not in the build
// (app.common.ViewUtils, the effects OpenLinkEffect, CloseScreenEffect, ContextActionEffect, OpenItemEffect,
// AppNavigator's closeScreen/openItem, a.b_2).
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
            // OrderNumberCopiedEffect: in OrderDetailsEventHandler.kt (app.ui.NotificationDisplay's snackbar).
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
