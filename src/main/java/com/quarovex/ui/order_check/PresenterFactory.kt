/*
 * Stateless singleton function: each invocation constructs a new OrdersPresenterImpl and caches
 * nothing itself.
 */
package com.quarovex.ui.order_check

import orders.OrdersPresenterImpl

/** Lazy-инициализатор: создаёт новый [OrdersPresenterImpl]. */
internal object PresenterFactory : () -> OrdersPresenterImpl {
    override fun invoke(): OrdersPresenterImpl = OrdersPresenterImpl()
}
