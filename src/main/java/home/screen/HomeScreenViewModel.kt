/*
 * Drives the home screen by seeding an initial state, starting a full load on creation, and
 * turning each listed view action into either a coroutine reload of one data slice or a one-shot
 * side effect for the view. Every load is launched in viewModelScope, so pending loads are
 * cancelled when the view model is cleared. handleIntent always passes the action to the base
 * class before its own dispatch.
 */
package home.screen

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.auth.model.PageRepository
import app.checkout3.CartRunner
import app.onboarding2.OnboardingManager
import app.reminder.data.ReminderDataSource
import app.sheet.BaseViewModel
import app.state4.TimeZoneProvider
import kotlinx.coroutines.launch
import region.selection.RegionRepository
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

class HomeScreenViewModel(
    application: Application,
    private val preferences: TimeZoneProvider,
    private val permissions: Permissions,
    private val regionRepository: CartRunner,
    private val profileRepository: RegionRepository,
    private val navigator: AppContextHolder,
    private val analytics: PageRepository,
    reminderDataSource: ReminderDataSource,
    private val resourceProvider: OnboardingManager,
) : BaseViewModel<HomeScreenState, ViewAction, SideEffect>(application) {
    /**
     * The state needs a non-null region before any data arrives, so it starts from
     * RegionRepository.defaultRegion.
     */
    private val initialState = HomeScreenState(userNearestRegion = RegionRepository.defaultRegion)

    init {
        // Visibility is set before the state is published, so the first emitted state is already
        // visible.
        initialState.isVisible = true
        setViewState(initialState)

        // The full load starts only after the initial state is set, so the view has a state to
        // render while loading.
        viewModelScope.launch {
            loadData(ReloadType.ALL)
        }
    }

    override fun handleIntent(action: ViewAction) {
        // The base class handles every action first, and the when below adds this screen's own
        // handling.
        super.handleIntent(action)
        when (action) {
            is Refresh -> viewModelScope.launch { loadData(ReloadType.ALL) }

            is BuyOneClickContinuation -> postEffect(Qualifiers)

            is ActionCallback -> postEffect(GoBonusProgram(PromoTypeResponse.BONUS_CARD))

            is OnFailure -> postEffect(ErrorEvent)

            is TipsAction -> {
                // Only the quick-goods slice is reloaded, not the whole screen.
                viewModelScope.launch { loadData(ReloadType.QUICK_GOODS) }
            }

            is BundlesTitle -> postEffect(OpenBundles)

            is FactoryAction -> postEffect(OpenRegionSelection)

            is CatalogAdsEvent -> postEffect(StateObserverListener)

            is RatingWrapper -> postEffect(OpenDialog)

            is ChooserAction -> postEffect(BitmapLruCache)

            is SmilesAction -> postEffect(SmilesListener)

            is OnCatalogItem -> viewModelScope.launch { loadCatalogData(action.target, ReloadType.BONUS_INFO) }

            is CheckGroupWrapper -> viewModelScope.launch { loadData(ReloadType.REWARDS) }

            is SettingsStore -> viewModelScope.launch { loadData(ReloadType.REWARDS_TASKS) }

            is AddTimeItem -> postEffect(GoBonusProgram(PromoTypeResponse.REFERRAL))

            is DateItem -> {
                // The state is read as nullable, so a missing state or profile falls back to an
                // empty action code.
                val currentState = viewState as HomeScreenState?
                val actionCode = currentState?.profileHomeScreenPresentation?.actionCode ?: ""
                // The mobile-packages effect is posted only when the permission checker allows the
                // code. Otherwise the action does nothing.
                if (permissions.checker.isAllowed(actionCode)) postEffect(ToMobilePackages)
            }

            is HeaderItem -> viewModelScope.launch { loadData(ReloadType.REGION_PRESENTATION) }

            is MenuAction -> postEffect(OpenMenu)

            is ScheduleOptionItem -> viewModelScope.launch { loadData(ReloadType.REGION_PRESENTATION) }
        }
    }
}
