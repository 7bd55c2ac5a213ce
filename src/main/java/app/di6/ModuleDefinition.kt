/*
 * Koin definition function that builds whichever object its fixed integer kind selects, resolving
 * each constructor argument from the given Scope by type. Kind 0 builds OrderMapper from five
 * resolved mappers. Kind 6 looks up MainActivity's NavController. Kind 7 builds DeepLinkHandler,
 * which in turn needs a NavController from the same scope. Any kind not listed in the when throws
 * IllegalStateException.
 */
package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.DeepLinkHandler
import promotions.ui.PromotionsRouter
import ru.zenvenix.R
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
    /**
     * The parameters holder is never read, so the result depends only on kind and on what the
     * scope can resolve.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (kind) {
            // Koin throws when the scope has no definition for a requested type, so all five
            // mappers must be registered before kind 0 is resolved.
            0 -> OrderMapper(
                scope.get<PaymentMapper>(),
                scope.get<OrderDeliveryMapper>(),
                scope.get<TotalsMapper>(),
                scope.get<StatusDetailsMapper>(),
                scope.get<ProductMapper>()
            )

            // Builds a new PaymentMapper on each invoke. Whether invoke runs once or on every
            // request depends on how this definition is registered.
            1 -> PaymentMapper()
            2 -> ProductsResponseMapper(scope.get<ProductMapper>())
            5 -> EmptyMarker()
            // MainActivity's NavController (its nav host fragment's), in the activity's scope.
            6 -> {
                // findFragmentById returns null if the nav host fragment is not in the activity's
                // fragment manager yet, for example before the layout is set.
                val f = (scope.get<MainActivity>())
                    .supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
                // A missing fragment makes let yield null, and the !! then throws
                // NullPointerException instead of returning null from the definition.
                f?.let { NavHostFragment.findNavController(it) }!!
            }

            // The NavController is resolved from the scope, so the same not-null rule applies
            // whenever kind 6 is the definition that supplies it.
            7 -> DeepLinkHandler(
                scope.get<NavController>(),
                scope.get<Navigator>(),
                scope.get<PromotionsRouter>(),
                scope.get<ReminderNavigator>(),
                scope.get<HomeNavigation>(),
                scope.get<OrderDetailsNavigatorApi>()
            )
            // Indices 3, 4, 8–28 and the else branch are in ModuleDefinition.2.kt until their
            // classes come in.
            else -> throw IllegalStateException("ModuleDefinition($kind): its classes are out of the build")
        }
    }
}
