package app.coroutines

// The rest of MultiCaseSuspendLambda (kept out): every block but 12, 15, 16 and 19, whose classes are out of the build.

import androidx.lifecycle.Lifecycle
import app.profile.Gender
import suggestion.SearchSuggestions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o8.Failure
import splash.CouponInteractor
import app.state4.CartQuantityEvent
import app.catalog.filter.Event
import app.catalog.filter.EventSource
import app.session.SettingsRepository
import ru.zenvenix.data.database.entity.HistorySearchSuggestion
import ru.zenvenix.data.network.response.profile.GenderResponse
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import ru.zenvenix.feature.promotions.data.CouponDataStoreModel
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.addresses.map.model.DeliveryAddressInputs
import ru.zenvenix.ui.main.articles.ArticlesFragment
import ru.zenvenix.utils.awaitAtLeast
import deliveryaddress.AddressSaved
import deliveryaddress.DeliveryAddressState
import deliveryaddress.DeliveryAddressViewModel
import app.profile2.ProfileState
import app.profile2.ProfileUpdated
import app.profile2.ProfileViewModel
import app.checkout3.SearchRepository
import app.checkout3.SearchSuspendLambda
import home.screen.DetailsViewModel
import home.screen.ItemClicked
import home.screen.LoggedInEffect
import home.screen.LoggedOutEffect
import app.network2.ResourceError
import app.network2.ResourceSuccess
import app.bonus2.LoyaltyProgramState
import app.bonus2.LoyaltyProgramViewModel
import app.bonus2.OpenAgreement
import app.notifications.ItemsState
import app.notifications.ItemsViewModel
import app.offers.CartViewModel
import app.offers.QuantityChanged
import app.catalog.events.QueryViewModel
import app.articles2.ArticlesState
import app.promotions.PromotionsState
import region.selection.DismissEffect
import region.selection.EmptyRegions
import region.selection.OnRegionSelected
import region.selection.RegionHeader
import region.selection.RegionInteractor
import region.selection.RegionItem
import region.selection.RegionSelectionState
import region.selection.RegionSelectionViewModel

/**
 * Suspend blocks of several screens in one class; [caseIndex] selects the block that runs.
 * The invocation argument is the block's receiver (a [CoroutineScope] for most blocks).
 */
class MultiCaseSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    // Not used: every call runs in the continuation of its caller.
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * For blocks that read only [second] (and possibly the invocation argument); [first] is null
     * here.
     */
    constructor(caseIndex: Int, second: Any?, completion: Continuation<*>?) :
        this(null, second, completion, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(param: Any?): Any? {
        // Any index outside 0..26 falls through to the else branch, which stores the selected
        // region; case 26 relies on this by passing 27.
        return when (caseIndex) {
            0 -> {
                // firstOrNull gives null if the data flow completes without a value.
                val preferences = (first as DataStoreSource).dataStore.data.firstOrNull()
                // Returns -1 when there are no preferences or the lookup yields null.
                preferences?.c(second as h4.c_2) ?: -1L
            }
            1 -> {
                (second as MainActivity).awaitAtLeast(Lifecycle.State.RESUMED)
                // Returns the argument unchanged once the activity has reached at least RESUMED.
                param
            }
            2 -> {
                (first as CouponInteractor).repository.couponStore.save(CouponDataStoreModel(second as String))
                Unit
            }
            3 -> {
                (first as EventSource).events.emit(second as Event)
                Unit
            }
            4 -> {
                (first as Flow<Any?>).collect(q0.w2_2(second as q0.u1_2, 1))
                Unit
            }
            5 -> {
                val value = first as Int?
                val repository = second as SettingsRepository
                // Null removes the key instead of storing a value.
                if (value != null) {
                    repository.preferences.put(SettingsRepository.PREFERENCE_KEY, value)
                } else {
                    repository.preferences.remove(SettingsRepository.PREFERENCE_KEY)
                }
            }
            6 -> {
                val viewModel = first as DeliveryAddressViewModel
                // Loading is set on a copy; a null current state is passed to setState as null.
                viewModel.setState((viewModel.currentState as DeliveryAddressState?)?.copy()?.also { it.isLoading = true })
                val value = DeliveryAddressViewModel.saveAddress(viewModel, second as DeliveryAddressInputs).value
                // Exactly one of this and the next check is true for any value.
                if (value !is Failure) {
                    viewModel.setState((viewModel.currentState as DeliveryAddressState?)?.copy()?.also { it.isLoading = false })
                    viewModel.sendEffect(AddressSaved)
                }
                if (value is Failure) {
                    var failedState: DeliveryAddressState? = null
                    val state = viewModel.currentState as DeliveryAddressState?
                    if (state != null) {
                        failedState = state.copy(error = value.error)
                        // Loading is cleared after the copy, because the copy carries the flag set
                        // when saving began.
                        failedState.isLoading = false
                    }
                    viewModel.setState(failedState)
                }
                Unit
            }
            7 -> {
                val state = second as ProfileState
                val viewModel = first as ProfileViewModel
                // A missing gender is sent as null.
                val gender = when (state.gender) {
                    Gender.MALE -> GenderResponse.MALE
                    Gender.FEMALE -> GenderResponse.FEMALE
                    null -> null
                }
                val updated = viewModel.profileRepository.updateProfile(
                    state.name,
                    state.email,
                    state.birthDate.date,
                    gender,
                    state.emailSubscription,
                    state.smsSubscription,
                )
                // Loading is cleared whether or not the update succeeded; the effect is sent only
                // on success.
                state.isLoading = false
                viewModel.setState(state)
                if (updated) {
                    viewModel.sendEffect(ProfileUpdated)
                }
                Unit
            }
            8 -> {
                val repository = second as SearchRepository
                val popularProducts = SearchRepository.loadPopularProducts(repository)
                // History is read on the IO dispatcher only after the popular products request
                // returns.
                val history = withContext(Dispatchers.IO, SearchSuspendLambda(repository, null, 0)) as List<HistorySearchSuggestion>
                // Both branches return ResourceSuccess with the history; an error only drops the
                // popular products.
                when (popularProducts) {
                    is ResourceSuccess -> {
                        val queries = history.map { it.query }
                        // At most three products are kept; null data gives an empty list.
                        val products = (popularProducts.data as List<Any?>?)?.take(3) ?: emptyList()
                        ResourceSuccess(null, SearchSuggestions(history = queries, popularProducts = products))
                    }
                    is ResourceError -> {
                        x30.d_2.a.b("Popular products not available due to error: " + popularProducts.message)
                        val queries = history.map { it.query }
                        ResourceSuccess(null, SearchSuggestions(history = queries))
                    }
                }
            }
            9 -> {
                val viewModel = second as DetailsViewModel
                // first() suspends until a value arrives and throws if the flow completes empty.
                val loggedIn = viewModel.session.isLoggedIn.first()
                viewModel.sendEffect(if (loggedIn) LoggedInEffect else LoggedOutEffect)
                Unit
            }
            10 -> {
                (first as DetailsViewModel).itemActions.open((second as ItemClicked).item.id)
                Unit
            }
            11 -> {
                val painter = second as t6.m_2
                val imageLoader = painter.s.value as s6.f_2
                val request = painter.r.value as d7.h_2
                val builder = d7.h_2.a(request)
                builder.d = p1.b0_2(painter, 15)
                builder.b()
                val defined = request.w
                if (defined.a == null) {
                    builder.o = t6.l_2(painter)
                    builder.b()
                }
                if (defined.b == 0) {
                    val contentScale = painter.n
                    builder.s = if (contentScale == z1.i_2.b || contentScale == z1.i_2.c) 2 else 1
                }
                if (defined.d != 1) {
                    builder.r = 2
                }
                val newRequest = builder.a()
                val result = coroutineScope(o0.e_2(newRequest, imageLoader as s6.j, null, 7)) as d7.i_2
                when (result) {
                    is d7.p_2 -> t6.h_2(painter.g(result.a), result)
                    is d7.d_2 -> t6.f_2(result.a?.let { painter.g(it) }, result)
                }
            }
            13 -> {
                val viewModel = second as ItemsViewModel
                // Unlike case 9, an empty flow or a null value counts as logged out here.
                val loggedIn = viewModel.session.isLoggedIn.firstOrNull() == true
                viewModel.setState(ItemsState(emptyList(), true, loggedIn))
                Unit
            }
            14 -> {
                val change = second as QuantityChanged
                val viewModel = first as CartViewModel
                val updated = viewModel.cartUpdater.update(change.item)
                // On a failed update, the quantity is tracked negated; for example, a quantity of
                // 2 gives -2.
                if (!updated) {
                    val item = change.item
                    viewModel.eventTracker.track(CartQuantityEvent(item.product.id, -item.quantity))
                }
                Unit
            }
            17 -> {
                (first as ArticlesFragment).articlesPagingAdapter.l((second as ArticlesState).pagingData)
                Unit
            }
            18 -> {
                (first as PromotionsFragment).promotionsPagingAdapter.l((second as PromotionsState).pagingData)
                Unit
            }
            20 -> {
                (first as b0.i_2).a(second as b0.f_2)
                Unit
            }
            21 -> {
                (first as b0.i_2).a(second as b0.g_2)
                Unit
            }
            22 -> {
                val scope = param as CoroutineScope
                val handler = second as cl.i_2
                try {
                    // Repeats until the scope is cancelled; receive suspends between events. The
                    // start and end values are read again for every event.
                    while (scope.coroutineContext.isActive) {
                        val event = (handler.f as Channel<*>).receive() as z.e0_2
                        val start = (handler.e as w2.c_2).S(z.d0_2.a)
                        val end = (handler.e as w2.c_2).S(z.d0_2.b)
                        cl.i_2.a(handler, handler.b as z.k1_2, event, start, end)
                    }
                } finally {
                    // Runs on cancellation too, so the handler's field is cleared whenever the
                    // loop ends.
                    handler.g = null
                }
                Unit
            }
            23 -> {
                (first as z.k1_2).f(y.m0_2.UserInput, second as suspend Any?.() -> Unit)
                Unit
            }
            24 -> {
                (first as Job).join()
                (second as z.o0_2).b()
                Unit
            }
            25 -> {
                val viewModel = second as RegionSelectionViewModel
                // Errors and null data both end in EmptyRegions; the return exits invoke, and no
                // state is set.
                val success = when (val result = viewModel.regionsRepository.getRegions()) {
                    is ResourceSuccess -> result
                    is ResourceError -> {
                        x30.d_2.a.b(result.message)
                        viewModel.sendEffect(EmptyRegions)
                        return Unit
                    }
                }
                if (success.data == null) {
                    viewModel.sendEffect(EmptyRegions)
                    return Unit
                }
                val selectedRegion = viewModel.regionInteractor.settingsRepository.getSelectedRegion()
                val regions = success.data as List<RegionDomainModel>
                val items = regions.map { region ->
                    RegionItem(region.id, region.name, region.id == selectedRegion?.id)
                }
                // The raw list is kept so that case 26 can look up a region by id.
                viewModel.regions = success.data as List<RegionDomainModel>
                viewModel.regionItems = items
                viewModel.setState(RegionSelectionState(items, false, false))
                Unit
            }
            26 -> {
                val viewModel = first as RegionSelectionViewModel
                val loadingState = viewModel.currentState as RegionSelectionState?
                loadingState?.isLoading = true
                viewModel.setState(loadingState)
                val regionId = (second as OnRegionSelected).regionId
                val state = viewModel.stateData.e() as RegionSelectionState?
                val updatedState = state?.let { current ->
                    current.copy(
                        items = current.items.map { entry ->
                            when (entry) {
                                is RegionItem -> RegionItem(entry.id, entry.name, entry.id == regionId)
                                is RegionHeader -> entry
                            }
                        },
                    )
                }
                viewModel.setState(updatedState)
                // A region id missing from the loaded list skips the save, but the change
                // notification and dismiss effect are still sent.
                val region = viewModel.regions.firstOrNull { it.id == regionId }
                if (region != null) {
                    val interactor = viewModel.regionInteractor
                    // Runs as case 27, which is the else branch, in the interactor's own scope
                    // without waiting. The notification and dismiss below may therefore happen
                    // before the region is stored.
                    interactor.scope.launch(
                        block = MultiCaseSuspendLambda(interactor, region, null, 27) as suspend CoroutineScope.() -> Unit,
                    )
                }
                viewModel.regionChangeNotifier.notifyRegionChanged()
                viewModel.sendEffect(DismissEffect)
                Unit
            }
            else -> {
                (first as RegionInteractor).settingsRepository.setSelectedRegion(second as RegionDomainModel)
                Unit
            }
        }
    }
}
