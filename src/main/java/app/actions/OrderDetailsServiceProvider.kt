/*
 * Supplies a value each time it is invoked: for id 0 an AnalyticsService, for id 1 an AppConfig,
 * both resolved by class from ek.b_2.z(fragment), and otherwise the fragment itself.
 */
package app.actions

import kotlin.jvm.internal.Lambda
import app.analytics.AnalyticsService
import app.config.AppConfig
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// 0 and 1: injected dependencies, else: the fragment itself
class OrderDetailsServiceProvider(val fragment: OrderDetailsFragment, val id: Int) :
  Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? = when (id) {
    0 -> ek.b_2.z(fragment).a(null, AnalyticsService::class, null)
    1 -> ek.b_2.z(fragment).a(null, AppConfig::class, null)
    else -> fragment
  }
}
