package app.paging

import app.network.api.MobileApi
import app.network.api.UpdatePushTokenBody
import app.auth.RefreshTokenBody
import app.domain.checkout.AddProductToCart
import catalog2.CatalogRequest
import app.location.Location as LocationDto
import app.login.sber.SdkAuthResult
import app.login.sber.SberAuthUriBuilder
import order.MakeOrderBody
import order.OrderByOneClickBody
import fennelio.FenneLioRepository
import api.body.PushDeliveredBody
import app.checkout3.DualStateHolder
import app.checkout3.FlagLoader
import app.checkout3.LocationUseCase
import app.checkout3.LookupUseCase
import app.checkout3.OrderRepository
import app.checkout3.OrdersRepository
import app.checkout3.PhoneRepository
import app.checkout3.ProfileRepository
import app.checkout3.StoreRepository
import app.checkout3.SuggestionRepository
import app.search.SwitchingCollector
import app.request.StoresRequest
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.first
import ru.zenvenix.data.network.request.ChangeCartProductBody
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.data.network.response.profile.ProfileBody
import ru.zenvenix.feature.sber.SberAuthBody
import ru.zenvenix.push.firebase.FirebaseMessagingServiceImpl

/**
 * Runs one suspend call chosen by kind. Each branch casts receiver and payload to its own types,
 * so a mismatched pair throws ClassCastException, and any kind outside 0 to 17 falls into the
 * push-delivery branch.
 */
class SuspendTask3(
    private val receiver: Any?,
    private val payload: Any?,
    private val kind: Int) : suspend () -> Any? {

    /**
     * Leaves receiver null, which suits only kinds that read just the payload (1, 2 and 6).
     */
    constructor(kind: Int, payload: Any?) : this(null, payload, kind)

    override suspend fun invoke(): Any? {
        // Kind 0 never assigns a result, so it returns Unit once collecting ends.
        var result: Any? = Unit
        when (kind) {
            0 -> {
                val state = payload as FlowWithReceiver
                val delivery = receiver as DeliveryType
                val newSource = state.commandTarget
                val oldSource = delivery.commandTarget
                // The target is swapped first so the replayed retry and refresh reach the new
                // source, not the old one.
                delivery.commandTarget = newSource
                // Replay the commands recorded before the new target was attached
                if (oldSource is PendingCommands) {
                    if (oldSource.retryPending) newSource.retry()
                    if (oldSource.refreshPending) newSource.refresh()
                }
                // Suspends until the events flow completes.
                state.events.collect(
                    SwitchingCollector(
                        5,
                        delivery,
                        state
                    )
                )
            }
            1 -> {
                val store = payload as d4.a0_2
                // A failed read turns into an error state
                val readState = try {
                    d4.a0_2.g(store, true)
                } catch (e: Throwable) {
                    d4.v0_2(store.h().d(), e)
                }
                // The flag is true for both a successful read and an error state.
                result = Pair(readState, true)
            }
            2 -> {
                val scope = payload as d4.b0_2
                result = try {
                    // use closes the stream even when the read throws.
                    FileInputStream(scope.a).use { stream -> scope.b.e(stream) }
                } catch (e: FileNotFoundException) {
                    val file = scope.a
                    val serializer = scope.b
                    // The file may exist yet be unreadable: read it again and report the failure
                    if (file.exists()) {
                        try {
                            // A successful retry returns from invoke directly.
                            return FileInputStream(scope.a).use { stream -> serializer.e(stream) }
                        } catch (ex: Exception) {
                            // Only FileNotFoundException is wrapped together with the parent
                            // directory; other exceptions propagate unchanged.
                            throw if (ex is FileNotFoundException) wm.f_2.q0(scope.a.parent, ex) else ex
                        }
                    }
                    // A file that does not exist yields serializer.a() instead of an error.
                    serializer.a()
                }
            }
            3 -> {
                val api = (receiver as FenneLioRepository).api
                result = api.markImportant(payload as String)
            }
            4 -> {
                val api = (receiver as LookupUseCase).api
                result = api.getArticle(payload as String)
            }
            5 -> {
                val api = (receiver as PhoneRepository).service
                val data = payload as SdkAuthResult
                val body = SberAuthBody(data.code, data.state, SberAuthUriBuilder.Companion.codeVerifier)
                result = api.loginWithSber(body)
            }
            6 -> {
                val repo = payload as PhoneRepository
                // Without a stored refresh token this returns null and makes no network call.
                val token = repo.storage.refreshToken.first() ?: return null
                result = repo.service.refresh(RefreshTokenBody(token))
            }
            7 -> {
                val api = (receiver as StoreRepository).api
                val item = payload as AddProductToCart
                val info = item.productShortInfo
                val id = info.productId
                val priceId = info.priceId
                val price = info.price
                val qty = item.nowInCartAmount
                // A missing name is sent as an empty string.
                val name = info.name ?: ""
                val type = if (info.isBundle) ProductType.BUNDLE else ProductType.PRODUCT
                val body = ChangeCartProductBody(id, priceId, price, qty, type, name)
                result = api.changeCartProduct(body)
            }
            8 -> {
                val api = (receiver as OrderRepository).api
                result = api.createOrder(payload as MakeOrderBody)
            }
            9 -> {
                val api = (receiver as OrderRepository).api
                result = api.createOneClickOrder(payload as OrderByOneClickBody)
            }
            10 -> {
                val api = (receiver as FlagLoader).source
                result = api.getPublicConfig(payload as String)
            }
            11 -> {
                val api = (receiver as ProfileRepository).service
                result = api.updateProfile(payload as ProfileBody)
            }
            12 -> {
                val api = (receiver as ProfileRepository).service
                result = api.updatePushToken(payload as UpdatePushTokenBody)
            }
            13 -> {
                val data = payload as LocationDto
                val api = (receiver as LocationUseCase).api
                // With no location, both coordinates are sent as null.
                val lat = data.location?.latitude
                val lon = data.location?.longitude
                result = api.getNearestRegion(lat, lon)
            }
            14 -> {
                val api = (receiver as DualStateHolder).api
                result = api.getCatalog(payload as CatalogRequest)
            }
            15 -> {
                val api = (receiver as OrdersRepository).service
                result = api.searchProducts(payload as String)
            }
            16 -> {
                val api = (receiver as OrdersRepository).service
                result = api.getRootCategories(payload as StoresRequest)
            }
            17 -> {
                val api = (receiver as SuggestionRepository).api
                result = api.getSuggestions(payload as String)
            }
            else -> {
                // Reading the lazy value creates the API on first use.
                val value = ((receiver as FirebaseMessagingServiceImpl).mobileApiLazy.value) as MobileApi
                val body = PushDeliveredBody(payload as String)
                result = value.sendPushDelivery(body)
            }
        }
        return result
    }
}
