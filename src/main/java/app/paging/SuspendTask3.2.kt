// The rest of SuspendTask3 (app/paging/SuspendTask3.kt), kept out of the build: kinds 0-6, 10, 13, 15 and 16, whose classes
// exist nowhere in the tree or are out (FlowWithReceiver, DeliveryType, PendingCommands, SwitchingCollector, the
// shortened d4/wm DataStore classes, PhoneRepository, RefreshTokenBody, app.location.Location) or keep their API
// private (FenneLioRepository, LookupUseCase, FlagLoader), or call MobileApi in another version's form (searchProducts
// with a String, getRootCategories with StoresRequest). Each goes back into invoke()'s when (kind) in number order.

package app.paging

import app.auth.RefreshTokenBody
import app.location.Location as LocationDto
import app.login.sber.SdkAuthResult
import app.login.sber.SberAuthUriBuilder
import fennelio.FenneLioRepository
import app.checkout3.FlagLoader
import app.checkout3.LocationUseCase
import app.checkout3.LookupUseCase
import app.checkout3.PhoneRepository
import app.search.SwitchingCollector
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.first
import ru.zenvenix.feature.sber.SberAuthBody
import app.checkout3.OrdersRepository
import app.request.StoresRequest

// invoke(), when (kind), before kind 7 (and, before the when: "Kind 0 never assigns a result, so it returns Unit
// once collecting ends."):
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
            10 -> {
                val api = (receiver as FlagLoader).source
                result = api.getPublicConfig(payload as String)
            }
            13 -> {
                val data = payload as LocationDto
                val api = (receiver as LocationUseCase).api
                // With no location, both coordinates are sent as null.
                val lat = data.location?.latitude
                val lon = data.location?.longitude
                result = api.getNearestRegion(lat, lon)
            }

// after kind 14:
            15 -> {
                val api = (receiver as OrdersRepository).service
                result = api.searchProducts(payload as String)
            }
            16 -> {
                val api = (receiver as OrdersRepository).service
                result = api.getRootCategories(payload as StoresRequest)
            }
