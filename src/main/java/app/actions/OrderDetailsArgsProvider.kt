package app.actions

import orders.navigation.OrderDetailsNavigatorApi
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// 0: navigator from the hosting activity's scope, else: the fragment's arguments
class OrderDetailsArgsProvider(val fragment: OrderDetailsFragment, val type: Int) :
  () -> Any? {
  override fun invoke(): Any? = when (type) {
    0 -> {
        // Throws when the fragment is detached or its activity is not a dy.b_2.
        val scopeActivity = fragment.activity as? dy.b_2
        if (scopeActivity != null) {
          ek.b_2.z(scopeActivity).a(null, OrderDetailsNavigatorApi::class, null)
        } else {
          throw IllegalStateException("can't get ScopeActivity for class ${dy.b_2::class}")
        } }
    else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
