/*
 * Reports to AppMetrica asynchronously: each call launches a coroutine on the injected main scope,
 * gets a reporter from ReporterProvider and sends either an e-commerce event or a key with its
 * parameters.
 */
package analytics.ecommerce

import analytics.ParameterizedEvent
import app.di6.CoroutineScopes
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object EcommerceSender : KoinComponent {
    internal val instance: ReporterProvider by inject()

    private val scope: CoroutineScope by inject(CoroutineScopes.mainScope)

    fun send(event: ECommerceEvent) {
        scope.launch {
            // runCatching swallows any failure, whether from getting the reporter or from
            // reporting.
            runCatching { instance.getReporter().reportECommerce(event) }
        }
    }

    fun sendKeyParams(event: ParameterizedEvent) {
        scope.launch {
            runCatching { instance.getReporter().reportEvent(event.key, event.parameters as Map<String, Any?>) }
        }
    }
}
