package ru.zenvenix.ui.main.profile.main

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth.model.PageRepository
import app.compose.ComposeHost
import app.network.api.MobileApi
import app.network.mappers.GenderMapper
import app.network.mappers.ProfileMapper
import app.network.mappers.UserReferralMapper
import app.state4.ResourceText
import app.state4.TextValue
import app.state4.TextValue2
import app.ui.models.CardModel
import home.screen.AboutAppClick
import home.screen.ArticlesClick
import home.screen.Authorization
import home.screen.BaseEvent
import home.screen.BonusCardClick
import home.screen.BonusProgram
import home.screen.ChatClick
import home.screen.ContactUs
import home.screen.HandleNotificationClick
import home.screen.HomeScreenState
import home.screen.Login
import home.screen.MedicationReminderClick
import home.screen.NearestStores
import home.screen.OpenAbout
import home.screen.OpenArticles
import home.screen.OpenAuthorization
import home.screen.OpenChat
import home.screen.OpenFavorites
import home.screen.OpenMedicationReminder
import home.screen.OpenNotifications
import home.screen.OpenOrders
import home.screen.OpenProfileInfo
import home.screen.OpenPurchases
import home.screen.OpenStoreAddresses
import home.screen.OrderList
import home.screen.ProfileHomeScreenPresentation
import home.screen.ProfileInfoClick
import home.screen.ReferralClick
import home.screen.ReferralCopyClick
import home.screen.ReferralShareClick
import home.screen.Refresh
import home.screen.ShareText
import home.screen.ShowContactUs
import home.screen.ShowCopySuccess
import home.screen.StopRefreshing
import home.screen.UserPurchases
import home.screen.ViewAction
import app.sheet.BaseViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import logging.AppLogger
import region.selection.RegionRepository
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ru.zenvenix.data.network.response.profile.ProfileResponse

/**
 * The profile tab's view model, written from ProfileFragment's calls (home.screen.HomeScreenViewModel
 * is another version of it, with other actions). A guest sees the sign-in title and button; a
 * signed-in user the name and counters of mobile/v2/user/me.
 */
class ProfileViewModel(
    private val application: Application,
    private val api: MobileApi,
    private val pages: PageRepository,
    session: ComposeHost,
) : BaseViewModel<HomeScreenState, ViewAction, BaseEvent>(application) {

    val state: HomeScreenState
        get() = viewState!!

    init {
        // Visible from the first state: the observer shows the host's root view by it. As in the first commit's
        // HomeScreenViewModel, so ProfileFragment.onStart never sends InitializeOnboarding (no VM of it handles one).
        setViewState(HomeScreenState(userNearestRegion = RegionRepository.defaultRegion).apply { visible = true })
        // Loads now and again at each sign-in and sign-out (the stored session's flow, as MainActivity follows it).
        viewModelScope.launch { pages.currentPageFlow.collect { load() } }
        // And at each change of the session's profile after this one, such as the profile form's save, which stores it.
        viewModelScope.launch { session.state.drop(1).collect { load() } }
    }

    fun handleIntent(action: ViewAction) {
        onAction(action)
        val signedIn = state.profileHomeScreenPresentation?.profile == true
        when (action) {
            is ProfileInfoClick -> postEffect(OpenProfileInfo)
            is Authorization -> postEffect(if (signedIn) OpenProfileInfo else OpenAuthorization)
            is Login -> postEffect(OpenAuthorization)
            is HandleNotificationClick -> postEffect(OpenNotifications)
            is AboutAppClick -> postEffect(OpenAbout)
            is UserPurchases -> postEffect(if (signedIn) OpenPurchases else OpenAuthorization)
            is OrderList -> postEffect(if (signedIn) OpenOrders else OpenAuthorization)
            is ArticlesClick -> postEffect(OpenArticles)
            is NearestStores -> postEffect(OpenStoreAddresses)
            is ContactUs -> postEffect(ShowContactUs)
            is ChatClick -> postEffect(OpenChat)
            is MedicationReminderClick -> postEffect(OpenMedicationReminder)
            is Refresh -> viewModelScope.launch { load() }
            is ReferralClick -> postEffect(BonusProgram(PromoTypeResponse.REFERRAL))
            // The loyalty card opens the bonus programme on the card (BonusProgram's default type).
            is BonusCardClick -> postEffect(if (signedIn) BonusProgram(PromoTypeResponse.BONUS_CARD) else OpenAuthorization)
            is ReferralShareClick -> state.profileHomeScreenPresentation?.shareText?.let { postEffect(ShareText(it)) }
            is ReferralCopyClick -> state.profileHomeScreenPresentation?.productRowNameValue?.let {
                val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText("", it))
                postEffect(ShowCopySuccess)
            }
        }
    }

    private suspend fun load() {
        val profile: ProfileResponse? = if (pages.hasPage()) {
            try {
                api.getProfile().body()
            } catch (ex: Exception) {
                AppLogger.log("profile: ${ex.message}")
                null
            }
        } else null
        val name = profile?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ").ifBlank { it.phone } }
        val counters = profile?.counters
        val loyalty = profile?.let { ProfileMapper(GenderMapper(), UserReferralMapper()).mapProfile(it).loyalty }
        setViewState(
            state.copy(
                profileHomeScreenPresentation = ProfileHomeScreenPresentation(
                    toolbarTitle = name ?: application.getString(R.string.profile_guest_title),
                    profile = profile != null,
                    showBottomContainer = profile == null,
                    statistics = CardModel(
                        ResourceText(R.string.home_favorites),
                        count(counters?.favoriteProductsCount),
                        onClickListener = { postEffect(if (profile != null) OpenFavorites else OpenAuthorization) },
                    ),
                    bonusClub = CardModel(ResourceText(R.string.home_my_orders), count(counters?.activeOrdersCount)),
                    ocoStore = CardModel(ResourceText(R.string.profile_medication_reminder), TextValue2.EMPTY),
                    simpleBanner = loyalty?.labels ?: emptyList(),
                    productRowNameValue = profile?.userReferral?.promocode,
                    productPriceRowValue = profile?.userReferral?.title,
                    shareText = profile?.userReferral?.shareText,
                    loyalty = loyalty,
                ),
            ).apply { visible = true },
        )
        postEffect(StopRefreshing)
    }

    private fun count(value: Int?): TextValue2 = if (value == null || value == 0) TextValue2.EMPTY else TextValue(value.toString())
}
