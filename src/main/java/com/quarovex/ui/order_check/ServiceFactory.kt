/*
 * Stateless singleton function: each invocation constructs a new DeliveryServiceImpl and does no
 * caching of its own.
 */
package com.quarovex.ui.order_check

import delivery.DeliveryServiceImpl

/** Lazy-инициализатор: создаёт новый [DeliveryServiceImpl]. */
internal object ServiceFactory : () -> DeliveryServiceImpl {
    override fun invoke(): DeliveryServiceImpl = DeliveryServiceImpl()
}
