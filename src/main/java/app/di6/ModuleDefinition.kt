package app.di6

import android.content.Context
import app.auth.model.PageRepository
import app.catalog.nav.Navigator
import app.checkout3.PhoneRepository
import app.compose.ComposeHost
import app.core2.FeatureEvent
import app.home.navigation.HomeNavigation
import app.navigation.DeepLinkHandler
import app.net.AcceptAllHostnameVerifier
import app.net.TrustAllManager
import app.network.api.AuthApi
import app.network.api.IdServiceApi
import app.network.auth.AuthInterceptor
import app.network.auth.TokenAuthenticator
import app.network.mappers.AddTimeItem
import app.network.mappers.BonusesMapper
import app.network.mappers.CartItemMapper
import app.network.mappers.CartMapper
import app.network.mappers.DeliverySlotMapper
import app.network.mappers.OrderDeliveryMapper
import app.network.mappers.OrderMapper
import app.network.mappers.PaymentMapper
import app.network.mappers.PromocodeMapper
import app.network.mappers.ShippingGroupMapper
import app.network.mappers.StatusDetailsMapper
import app.network.mappers.TotalsMapper
import app.network2.AppInstallationIdInterceptor
import app.network2.BlockingLocaleInterceptor
import app.network2.BlockingSessionInterceptor
import app.network2.BlockingTokenInterceptor
import app.network2.ClientConfig
import app.network2.ClientConfigInterceptor
import app.network2.NetworkClient
import app.network2.SessionHeadersInterceptor
import app.network2.UserAgentInterceptor
import app.session.UserSessionRepository
import orders.navigation.OrderDetailsNavigatorApi
import product.mapping.ProductMapper
import product.mapping.ProductsResponseMapper
import promotions.ui.PromotionsRouter
import ru.zenvenix.R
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
class ModuleDefinition(@JvmField val kind: Int) : Function2<xr.b_2, ur.a_2, Any?> {
    override fun invoke(scope: xr.b_2, parameters: ur.a_2): Any? {
        return when (kind) {
            0 -> OrderMapper(
                scope.a(null, PaymentMapper::class, null) as PaymentMapper,
                scope.a(null, OrderDeliveryMapper::class, null) as OrderDeliveryMapper,
                scope.a(null, TotalsMapper::class, null) as TotalsMapper,
                scope.a(null, StatusDetailsMapper::class, null) as StatusDetailsMapper,
                scope.a(null, ProductMapper::class, null) as ProductMapper
            )

            1 -> PaymentMapper()
            2 -> ProductsResponseMapper(scope.a(null, ProductMapper::class, null) as ProductMapper)
            3 -> CartMapper(
                scope.a(null, ProductMapper::class, null) as ProductMapper,
                scope.a(null, AddTimeItem::class, null) as AddTimeItem,
                scope.a(null, TotalsMapper::class, null) as TotalsMapper,
                scope.a(null, ShippingGroupMapper::class, null) as ShippingGroupMapper,
                scope.a(null, BonusesMapper::class, null) as BonusesMapper,
                scope.a(null, PromocodeMapper::class, null) as PromocodeMapper,
                scope.a(null, DeliverySlotMapper::class, null) as DeliverySlotMapper,
                scope.a(null, ShippingMethodMapper::class, null) as ShippingMethodMapper,
                scope.a(null, CartItemMapper::class, null) as CartItemMapper
            )

            4 -> BonusesMapper()
            5 -> EmptyMarker()
            6 -> {
                val f = (scope.a(null, MainActivity::class, null) as MainActivity)
                    .supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
                f?.let { z5.c0_2.f(it) }!!
            }

            7 -> DeepLinkHandler(
                scope.a(null, w4.c0_2::class, null) as w4.c0_2,
                scope.a(null, Navigator::class, null) as Navigator,
                scope.a(null, PromotionsRouter::class, null) as PromotionsRouter,
                scope.a(null, ReminderNavigator::class, null) as ReminderNavigator,
                scope.a(null, HomeNavigation::class, null) as HomeNavigation,
                scope.a(null, OrderDetailsNavigatorApi::class, null) as OrderDetailsNavigatorApi
            )

            8 -> {
                val activity = scope.a(null, AuthActivity::class, null) as AuthActivity
                qj.q(FeatureEvent(activity, 19)).value as w4.c0_2
            }

            9 -> {
                val activity = scope.a(null, StartActivity::class, null) as StartActivity
                qj.q(FeatureEvent(activity, 18)).value as w4.c0_2
            }

            10 -> (scope.a(null, hs.s0_2::class, vr.b_2("tinkoff")) as hs.s0_2).b(IdServiceApi::class.java)
            11 -> {
                val c = zn.c_2()
                c.a = zn.a_2.BODY
                c
            }

            12 -> AuthInterceptor(scope.a(null, PageRepository::class, null) as PageRepository)
            13 -> BlockingSessionInterceptor(scope.a(null, UserSessionRepository::class, null) as UserSessionRepository)
            14 -> TokenAuthenticator(
                scope.a(null, PhoneRepository::class, null) as PhoneRepository,
                scope.a(null, ComposeHost::class, null) as ComposeHost,
                scope.a(null, PageRepository::class, null) as PageRepository
            )

            15 -> BlockingTokenInterceptor(scope.a(null, UserSessionRepository::class, null) as UserSessionRepository)
            16 -> BlockingLocaleInterceptor(scope.a(null, UserSessionRepository::class, null) as UserSessionRepository)
            17 -> AppInstallationIdInterceptor(scope.a(null, UserSessionRepository::class, null) as UserSessionRepository)
            18 -> SessionHeadersInterceptor(scope.a(null, UserSessionRepository::class, null) as UserSessionRepository)
            19 -> ClientConfigInterceptor(scope.a(null, ClientConfig::class, null) as ClientConfig)
            20 -> com.google.gson.c_2().a()
            21 -> UserAgentInterceptor()
            22 -> {
                val interceptors = listOf(
                    scope.a(null, zn.c_2::class, null) as jn.r_2,
                    scope.a(null, m8.a_2::class, null) as jn.r_2,
                    scope.a(null, AuthInterceptor::class, null) as jn.r_2,
                    scope.a(null, BlockingSessionInterceptor::class, null) as jn.r_2,
                    scope.a(null, BlockingTokenInterceptor::class, null) as jn.r_2,
                    scope.a(null, BlockingLocaleInterceptor::class, null) as jn.r_2,
                    scope.a(null, AppInstallationIdInterceptor::class, null) as jn.r_2,
                    scope.a(null, SessionHeadersInterceptor::class, null) as jn.r_2,
                    scope.a(null, ClientConfigInterceptor::class, null) as jn.r_2,
                    scope.a(null, UserAgentInterceptor::class, null) as jn.r_2
                )
                val trustedCertificateBuilder = scope.a(
                    null,
                    jn.w_2::class,
                    vr.b_2("trustedCertificateBuilder")
                ) as jn.w_2
                val authenticator = scope.a(null, TokenAuthenticator::class, null) as TokenAuthenticator
                val gson = scope.a(null, com.google.gson.b_2::class, null) as com.google.gson.b_2
                val config = scope.a(null, ClientConfig::class, null) as ClientConfig
                NetworkClient(interceptors, trustedCertificateBuilder, gson, authenticator, config)
            }

            23 -> {
                a.a_2.d(scope)
                m8.a_2(0)
            }

            24 -> (scope.a(null, NetworkClient::class, null) as NetworkClient).api

            // Client builder that accepts any certificate and any host name
            25 -> {
                val tkk = try {
                    val trustAllCerts =
                        arrayOf<TrustManager>(TrustAllManager(1))
                    val sslContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, trustAllCerts, SecureRandom())
                    val sslSocketFactory = sslContext.socketFactory
                    val trustedCertificateBuilder = jn.w_2()
                    trustedCertificateBuilder.b(
                        sslSocketFactory,
                        (trustAllCerts[0] as X509TrustManager)
                    )
                    trustedCertificateBuilder.s = AcceptAllHostnameVerifier(1)
                    trustedCertificateBuilder
                } catch (e: Exception) {
                    j1.a_2.f(e)
                    null
                }
                tkk
            }

            26 -> {
                val trustedCertificateBuilder = scope.a(
                    null,
                    jn.w_2::class,
                    vr.b_2("trustedCertificateBuilder")
                ) as jn.w_2
                val r_ = scope.a(null, zn.c_2::class, null) as jn.r_2
                val interceptors = trustedCertificateBuilder.c
                interceptors.add(r_)
                interceptors.add(scope.a(null, m8.a_2::class, null) as jn.r_2)
                interceptors.add(scope.a(null, BlockingTokenInterceptor::class, null) as jn.r_2)
                interceptors.add(scope.a(null, BlockingLocaleInterceptor::class, null) as jn.r_2)
                interceptors.add(scope.a(null, BlockingSessionInterceptor::class, null) as jn.r_2)
                interceptors.add(scope.a(null, AppInstallationIdInterceptor::class, null) as jn.r_2)
                interceptors.add(scope.a(null, SessionHeadersInterceptor::class, null) as jn.r_2)
                interceptors.add(scope.a(null, ClientConfigInterceptor::class, null) as jn.r_2)
                interceptors.add(scope.a(null, UserAgentInterceptor::class, null) as jn.r_2)
                val client = jn.x_2(trustedCertificateBuilder)
                val retrofitBuilder = dd.q(19)
                retrofitBuilder.m((scope.a(null, ClientConfig::class, null) as ClientConfig).baseUrl.value)
                val gson = scope.a(null, com.google.gson.b_2::class, null) as com.google.gson.b_2
                val converterFactory = `is`.a_2(gson, 0)
                (retrofitBuilder.d as ArrayList<Any?>).add(converterFactory)
                retrofitBuilder.b = client
                retrofitBuilder.t()
            }

            27 -> (scope.a(null, hs.s0_2::class, vr.b_2("authApi")) as hs.s0_2).b(AuthApi::class.java)

            28 -> {
                val trustedCertificateBuilder = scope.a(
                    null,
                    jn.w_2::class,
                    vr.b_2("trustedCertificateBuilder")
                ) as jn.w_2
                val r_ = scope.a(null, zn.c_2::class, null) as jn.r_2
                val interceptors = trustedCertificateBuilder.c
                interceptors.add(r_)
                interceptors.add(scope.a(null, m8.a_2::class, null) as jn.r_2)
                val client = jn.x_2(trustedCertificateBuilder)
                val retrofitBuilder = dd.q(19)
                retrofitBuilder.m("https://id.tinkoff.ru")
                val gson = scope.a(null, com.google.gson.b_2::class, null) as com.google.gson.b_2
                val converterFactory = `is`.a_2(gson, 0)
                (retrofitBuilder.d as ArrayList<Any?>).add(converterFactory)
                retrofitBuilder.b = client
                retrofitBuilder.t()
            }

            else -> {
                val context = scope.a(null, Context::class, null) as Context
                context.dataStore
            }
        }
    }
}
