package app.actions

import orders.navigation.OrderDetailsNavigatorApi
import org.koin.androidx.scope.ScopeActivity
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment

// 0: navigator from the hosting activity's scope, else: the fragment's arguments
class OrderDetailsArgsProvider(val fragment: OrderDetailsFragment, val type: Int) :
  () -> Any? {
  override fun invoke(): Any? = when (type) {
    0 -> {
        // Throws when the fragment is detached or its activity is not a ScopeActivity.
        val scopeActivity = fragment.activity as? ScopeActivity
        if (scopeActivity != null) {
          scopeActivity.scope.get<OrderDetailsNavigatorApi>(OrderDetailsNavigatorApi::class, null, null)
        } else {
          throw IllegalStateException("can't get ScopeActivity for class ${ScopeActivity::class}")
        } }
    else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
