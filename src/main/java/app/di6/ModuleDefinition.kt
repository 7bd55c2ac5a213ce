package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import app.auth.model.PageRepository
import app.catalog.nav.Navigator
import app.compose.ComposeHost
import app.home.navigation.HomeNavigation
import app.net.TrustAllManager
import app.network.api.AuthApi
import app.network.mappers.DeliverySlotMapper
import app.network.mappers.OrderDeliveryMapper
import app.network.mappers.OrderMapper
import app.network.mappers.PaymentMapper
import app.network.mappers.PromocodeMapper
import app.network.mappers.ShippingGroupMapper
import app.network.mappers.StatusDetailsMapper
import app.network.mappers.TotalsMapper
import app.network2.ClientConfig
import app.network2.UserAgentInterceptor
import app.session.UserSessionRepository
import orders.navigation.OrderDetailsNavigatorApi
import product.mapping.ProductMapper
import product.mapping.ProductsResponseMapper
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.splash.StartActivity
import mainnavigation.ReminderNavigator
import shipping.ShippingMethodMapper
import stub.EmptyMarker
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/** Definition factories, the one to run is selected by [kind]. */
class ModuleDefinition(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (kind) {
            0 -> OrderMapper(
                scope.get<PaymentMapper>(),
                scope.get<OrderDeliveryMapper>(),
                scope.get<TotalsMapper>(),
                scope.get<StatusDetailsMapper>(),
                scope.get<ProductMapper>()
            )

            1 -> PaymentMapper()
            2 -> ProductsResponseMapper(scope.get<ProductMapper>())
            5 -> EmptyMarker()
            // Indices 3, 4, 6–28 and the else branch are in ModuleDefinition.2.kt until their
            // classes come in.
            else -> throw IllegalStateException("ModuleDefinition($kind): its classes are out of the build")
        }
    }
}
