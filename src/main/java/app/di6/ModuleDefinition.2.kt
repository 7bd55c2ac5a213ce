package app.di6

import android.content.Context
import app.auth.model.PageRepository
import app.catalog.nav.Navigator
import app.checkout3.PhoneRepository
import app.compose.ComposeHost
import app.core2.FeatureEvent
import app.home.navigation.HomeNavigation
import app.navigation.DeepLinkHandler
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
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/*
 * The rest of ModuleDefinition (this file is on out-of-build.txt): the indices whose classes are still out of
 * the build. Each goes back into ModuleDefinition when its classes come in.
 */
internal fun ModuleDefinition.invokeRest(scope: Scope): Any = when (kind) {
            3 -> CartMapper(
                scope.get<ProductMapper>(),
                scope.get<AddTimeItem>(),
                scope.get<TotalsMapper>(),
                scope.get<ShippingGroupMapper>(),
                scope.get<BonusesMapper>(),
                scope.get<PromocodeMapper>(),
                scope.get<DeliverySlotMapper>(),
                scope.get<ShippingMethodMapper>(),
                scope.get<CartItemMapper>()
            )

            4 -> BonusesMapper()
            8 -> {
                val activity = scope.get<AuthActivity>()
                qj.q(FeatureEvent(activity, 19)).value as w4.c0_2
            }

            9 -> {
                val activity = scope.get<StartActivity>()
                qj.q(FeatureEvent(activity, 18)).value as w4.c0_2
            }

            10 -> (scope.a(null, hs.s0_2::class, vr.b_2("tinkoff")) as hs.s0_2).b(IdServiceApi::class.java)
            11 -> {
                val c = zn.c_2()
                c.a = zn.a_2.BODY
                c
            }

            12 -> AuthInterceptor(scope.get<PageRepository>())
            13 -> BlockingSessionInterceptor(scope.get<UserSessionRepository>())
            14 -> TokenAuthenticator(
                scope.get<PhoneRepository>(),
                scope.get<ComposeHost>(),
                scope.get<PageRepository>()
            )

            15 -> BlockingTokenInterceptor(scope.get<UserSessionRepository>())
            16 -> BlockingLocaleInterceptor(scope.get<UserSessionRepository>())
            17 -> AppInstallationIdInterceptor(scope.get<UserSessionRepository>())
            18 -> SessionHeadersInterceptor(scope.get<UserSessionRepository>())
            19 -> ClientConfigInterceptor(scope.get<ClientConfig>())
            20 -> com.google.gson.c_2().a()
            21 -> UserAgentInterceptor()
            22 -> {
                val interceptors = listOf(
                    scope.a(null, zn.c_2::class, null) as jn.r_2,
                    scope.a(null, m8.a_2::class, null) as jn.r_2,
                    scope.get<AuthInterceptor>() as jn.r_2,
                    scope.get<BlockingSessionInterceptor>() as jn.r_2,
                    scope.get<BlockingTokenInterceptor>() as jn.r_2,
                    scope.get<BlockingLocaleInterceptor>() as jn.r_2,
                    scope.get<AppInstallationIdInterceptor>() as jn.r_2,
                    scope.get<SessionHeadersInterceptor>() as jn.r_2,
                    scope.get<ClientConfigInterceptor>() as jn.r_2,
                    scope.get<UserAgentInterceptor>() as jn.r_2
                )
                val trustedCertificateBuilder = scope.a(
                    null,
                    jn.w_2::class,
                    vr.b_2("trustedCertificateBuilder")
                ) as jn.w_2
                val authenticator = scope.get<TokenAuthenticator>()
                val gson = scope.a(null, com.google.gson.b_2::class, null) as com.google.gson.b_2
                val config = scope.get<ClientConfig>()
                NetworkClient(interceptors, trustedCertificateBuilder, gson, authenticator, config)
            }

            23 -> {
                a.a_2.d(scope)
                m8.a_2(0)
            }

            24 -> (scope.get<NetworkClient>()).api

            // Client builder that uses the platform default certificate and host name checks
            25 -> {
                val tkk = try {
                    val trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(null as KeyStore?)
                    val trustAllCerts: Array<TrustManager> = trustManagerFactory.trustManagers
                    val sslContext = SSLContext.getInstance("SSL")
                    sslContext.init(null, trustAllCerts, SecureRandom())
                    val sslSocketFactory = sslContext.socketFactory
                    val trustedCertificateBuilder = jn.w_2()
                    trustedCertificateBuilder.b(
                        sslSocketFactory,
                        (trustAllCerts[0] as X509TrustManager)
                    )
                    trustedCertificateBuilder.s = HttpsURLConnection.getDefaultHostnameVerifier()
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
                interceptors.add(scope.get<BlockingTokenInterceptor>() as jn.r_2)
                interceptors.add(scope.get<BlockingLocaleInterceptor>() as jn.r_2)
                interceptors.add(scope.get<BlockingSessionInterceptor>() as jn.r_2)
                interceptors.add(scope.get<AppInstallationIdInterceptor>() as jn.r_2)
                interceptors.add(scope.get<SessionHeadersInterceptor>() as jn.r_2)
                interceptors.add(scope.get<ClientConfigInterceptor>() as jn.r_2)
                interceptors.add(scope.get<UserAgentInterceptor>() as jn.r_2)
                val client = jn.x_2(trustedCertificateBuilder)
                val retrofitBuilder = dd.q(19)
                retrofitBuilder.m((scope.get<ClientConfig>()).baseUrl.value)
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
                val context = scope.get<Context>()
                context.dataStore
            }
}
