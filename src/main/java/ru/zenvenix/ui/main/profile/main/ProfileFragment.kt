/*
 * Shows the profile screen and connects it to ProfileViewModel in an MVI loop. onCreateView
 * inflates the layout and builds MainScreenBinding by hand from required child views. initViews
 * turns taps into intents, handleState redraws the screen from each HomeScreenState, and
 * handleEffect turns one-shot events into navigation, a contact bottom sheet, dialer, browser or
 * share actions. The binding exists only between onCreateView and onDestroyView and is read with
 * !!, so rendering or effects outside that window throw. The contact sheet is created on the first
 * ShowContactUs and is dismissed in onDestroyView only if it was created.
 */
package ru.zenvenix.ui.main.profile.main

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.indexing.IndexHolder
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.store.models.ShopType
import app.events3.StoreSelectionFragmentArgs
import views.ViewFinder
import navigation2.ScreenRoute
import analytics.ecommerce.EventDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state4.UiUtils.navigateTo as navigateSafe
import app.state4.UiUtils.openDialer
import app.state4.UiUtils.openWebsite
import uikit.setClickListenerWithDelay
import app.state4.UiUtils.shareText
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.profile.info.ProfileInfoType
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.utils.Screen
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.icon_notification_variants.IconNotificationVariantView
import ru.zenvenix.ui.utils.design_components.label.LabelsView
import ru.zenvenix.ui.utils.design_components.profile_bonus_card_view.ProfileBonusCardView
import ru.zenvenix.ui.utils.design_components.rows.LargeRowChevronStyleView
import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView
import mainnavigation.MainNavigator
import mainnavigation.ReminderNavigator
import app.profile2.ProfileInfoFragmentArgs
import home.screen.OpenChat
import home.screen.AboutAppClick
import home.screen.ArticlesClick
import home.screen.Authorization
import home.screen.BaseEvent
import home.screen.ChatClick
import home.screen.ContactUs
import home.screen.HandleNotificationClick
import home.screen.HomeScreenState
import home.screen.InitializeOnboarding
import home.screen.Login
import home.screen.MedicationReminderClick
import home.screen.NearestStores
import home.screen.OpenAbout
import home.screen.OpenArticles
import home.screen.OpenAuthorization
import home.screen.BonusCardClick
import home.screen.BonusProgram
import home.screen.CallUs
import home.screen.OpenFavorites
import home.screen.OpenMedicationReminder
import home.screen.OpenNotifications
import home.screen.OpenOrders
import home.screen.OpenProfileInfo
import home.screen.OpenPurchases
import home.screen.OpenStoreAddresses
import home.screen.Web
import home.screen.OrderList
import home.screen.ProfileInfoClick
import home.screen.ReferralClick
import home.screen.ReferralCopyClick
import home.screen.ReferralShareClick
import home.screen.Refresh
import home.screen.ShareText
import home.screen.ShowContactUs
import home.screen.ShowCopySuccess
import home.screen.StopRefreshing
import home.screen.TrackScreenView
import home.screen.UserPurchases
import home.screen.ViewAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tracking.AnalyticsTracker
import v10.ProfileBottomSheet
import ui.binding.JivoChatButtonBinding
import ui.binding.MainScreenBinding
import ui.binding.ReferralBinding
import ui.binding.ToolbarProfileBinding
import app.bonus2.BonusProgramFragmentArgs
import android.content.res.ColorStateList
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale
import util.CommonUtils.formatDecimal
import java.util.HashMap

/**
 * The type arguments fix the screen's state as HomeScreenState, its effects as BaseEvent and its
 * actions as ViewAction, all handled by ProfileViewModel.
 */
class ProfileFragment : BaseMviFragment<HomeScreenState, BaseEvent, ViewAction, ProfileViewModel>(0) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while they
     * are destroyed. Every read uses !!, so a read while it is null throws NullPointerException.
     */
    private var binding: MainScreenBinding? = null
    override fun getConfig(): Screen2 = Screen2.PROFILE
    override fun getUserSession(): OrderSection = OrderSection.PROFILE
    /**
     * Passed as the screenRoute of most intents, including InitializeOnboarding and
     * TrackScreenView, so analytics and navigation see the profile screen as their source.
     */
    private val eventScreen: ScreenRoute = ScreenRoute.PROFILE
    override val viewModel: ProfileViewModel by viewModel()
    private val router: ReminderNavigator by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Keeping the Lazy object lets onDestroyView test isInitialized() without building the sheet.
     * requireContext() runs on first access, so the sheet must first be read while the fragment is
     * attached.
     */
    private val bottomSheetDelegate = lazy {
        ProfileBottomSheet(requireContext(), analytics)
    }
    /**
     * Reads through bottomSheetDelegate, so this property and the delegate always refer to one
     * ProfileBottomSheet instance.
     */
    private val bottomSheet: ProfileBottomSheet by bottomSheetDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the inflated view is returned and the fragment manager
        // adds it to the container.
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // Each lookup goes through findRequiredView, so a layout without one of these IDs fails
        // here with the resource name in the message, not later with a bare null.
        val cardLabels = findRequiredView<LabelsView>(view, R.id.card_labels)
        val flBottomContainer = findRequiredView<FrameLayout>(view, R.id.fl_bottom_container)
        val jivoChatButton = JivoChatButtonBinding.bind(findRequiredView<View>(view, R.id.jivo_chat_button))
        findRequiredView<LinearLayout>(view, R.id.ll_horizontal_lr_container)
        findRequiredView<LinearLayout>(view, R.id.ll_section)
        val loginButton = findRequiredView<ButtonView>(view, R.id.login_button)
        val lrAboutTheApplication = findRequiredView<LargeRowChevronStyleView>(view, R.id.lr_about_the_application)
        val lrArticle = findRequiredView<LargeRowChevronStyleView>(view, R.id.lr_article)
        val lrContactUs = findRequiredView<LargeRowChevronStyleView>(view, R.id.lr_contact_us)
        val lrFavorites = findRequiredView<LargeRowSingleStyleView>(view, R.id.lr_favorites)
        val lrMedicationReminder = findRequiredView<LargeRowSingleStyleView>(view, R.id.lr_medication_reminder)
        val lrMyOrders = findRequiredView<LargeRowSingleStyleView>(view, R.id.lr_my_orders)
        val lrPharmacyAddresses = findRequiredView<LargeRowChevronStyleView>(view, R.id.lr_pharmacy_addresses)
        val lrPurchases = findRequiredView<LargeRowSingleStyleView>(view, R.id.lr_purchases)
        val profileCardView = findRequiredView<ProfileBonusCardView>(view, R.id.profile_card_view)
        val referralView = findRequiredView<View>(view, R.id.referral)
        findRequiredView<ImageView>(referralView, R.id.arrow)
        val referralButton = findRequiredView<ButtonView>(referralView, R.id.button)
        findRequiredView<ImageView>(referralView, R.id.image)
        val promocode = findRequiredView<TextView>(referralView, R.id.promocode)
        val title = findRequiredView<TextView>(referralView, R.id.title)
        // The referral include's root must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val referral = ReferralBinding(referralView as ConstraintLayout, referralButton, promocode, title, 1)
        // The root of fragment_profile must itself be the SwipeRefreshLayout. It is passed twice
        // below, once as the binding's root and once as its swipeRefreshLayout field.
        val swipeRefreshLayout = view as SwipeRefreshLayout
        val toolbarView = findRequiredView<View>(view, R.id.toolbar_profile)
        // The toolbar children are looked up inside the toolbar include, not the fragment root, so
        // their IDs only need to be unique within that include.
        val inNotificationView = findRequiredView<IconNotificationVariantView>(toolbarView, R.id.in_notification_view)
        val ivArrowRight = findRequiredView<ImageView>(toolbarView, R.id.iv_arrow_right)
        val tvToolbarText = findRequiredView<TextView>(toolbarView, R.id.tv_toolbar_text)
        val toolbarProfile = ToolbarProfileBinding(
            toolbarView as ConstraintLayout,
            inNotificationView,
            ivArrowRight,
            tvToolbarText,
            2
        )
        // Arguments are positional and must follow the order of MainScreenBinding's constructor
        // parameters. Two views of the same type in the wrong slot would compile and wire the
        // wrong row.
        binding = MainScreenBinding(
            swipeRefreshLayout,
            cardLabels,
            flBottomContainer,
            jivoChatButton,
            loginButton,
            lrAboutTheApplication,
            lrArticle,
            lrContactUs,
            lrFavorites,
            lrMedicationReminder,
            lrMyOrders,
            lrPharmacyAddresses,
            lrPurchases,
            profileCardView,
            referral,
            swipeRefreshLayout,
            toolbarProfile
        )
        // Returning the same view that was cast above keeps the fragment's view and binding.root
        // the same object.
        return swipeRefreshLayout
    }

    // Throws the same error as a generated view binding when a required child is absent.
    private fun <T : View> findRequiredView(parent: View, id: Int): T =
        ViewFinder.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onDestroyView() {
        // Reading bottomSheet when the delegate is not initialized would build a new sheet only to
        // dismiss it, so the guard skips that case. The dialog is dismissed before super tears the
        // view down.
        if (bottomSheetDelegate.isInitialized()) bottomSheet.dialog.dismiss()
        super.onDestroyView()
        // Sends the same IndexHolder(10) event as onViewCreated. binding is cleared after this, as
        // the last step.
        EventDispatcher.dispatch(IndexHolder(10))
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The intent is sent only while state.visible is false. handleState applies the same test
        // before sending TrackScreenView.
        if (!viewModel.state.visible) viewModel.handleIntent(InitializeOnboarding(eventScreen))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.dispatch(IndexHolder(10))
    }

    override fun initViews() {
        // Each listener here is registered with the same 300 ms value. Each tap only sends an
        // intent, and the screen reacts later through handleEffect or handleState.
        binding!!.toolbarProfile.ivArrowRight.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(ProfileInfoClick)
        }
        // Tapping the toolbar title asks for authorization, while the arrow next to it opens
        // profile info.
        binding!!.toolbarProfile.tvToolbarText.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(Authorization(eventScreen))
        }
        binding!!.toolbarProfile.inNotificationView.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(HandleNotificationClick(eventScreen))
        }
        binding!!.lrAboutTheApplication.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(AboutAppClick)
        }
        binding!!.lrPurchases.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(UserPurchases(screenRoute = eventScreen))
        }
        binding!!.lrArticle.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(ArticlesClick)
        }
        binding!!.lrPharmacyAddresses.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(NearestStores(screenRoute = eventScreen))
        }
        binding!!.lrContactUs.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(ContactUs(screenRoute = eventScreen))
        }
        binding!!.lrMyOrders.setClickListenerWithDelay(300L) {
            // Uses ScreenRoute.PROFILE directly, which is the same value eventScreen holds.
            viewModel.handleIntent(OrderList(screenRoute = ScreenRoute.PROFILE))
        }
        binding!!.loginButton.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(Login(screenRoute = eventScreen))
        }
        // A swipe sends Refresh. The spinner keeps turning until a StopRefreshing effect arrives.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleIntent(Refresh)
        }
        // The referral block has three targets: the card opens the referral flow, the button
        // shares and the promo code copies.
        val referral = binding!!.referral
        referral.root.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(ReferralClick)
        }
        referral.button.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(ReferralShareClick)
        }
        referral.promocode.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(ReferralCopyClick)
        }
        // Without this listener, taps on the reminder row do nothing.
        binding!!.lrMedicationReminder.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(MedicationReminderClick)
        }
    }

    /**
     * Each navigation branch casts the injected router to MainNavigator. Any other
     * implementation makes it throw ClassCastException.
     */
    override fun handleEffect(effect: BaseEvent) {
        // Branches that navigate do so through MainNavigator.navController with navigateSafe.
        // OpenAuthorization and ShowCopySuccess go through MainActivity instead, and do nothing
        // when the host is another activity.
        when (effect) {
            is OpenProfileInfo -> {
                val handler = router as MainNavigator
                // type is fixed to EDIT, so the null check below cannot throw. The value is packed
                // under the key "type" that ProfileInfoFragmentArgs reads.
                val type: ProfileInfoType? = ProfileInfoType.EDIT
                val map = HashMap<String, Any>()
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
                map["type"] = type
                val bundle = ProfileInfoFragmentArgs(map).toBundle()
                handler.navController.navigateSafe(R.id.action_profile_screen_to_profile_info_navigation, bundle)
            }
            is BonusProgram -> {
                val promoType = effect.promoType
                val handler = router as MainNavigator
                val map = HashMap<String, Any>()
                map["preselectedType"] = promoType
                // Here the bundle is filled by hand from args.arguments instead of calling
                // toBundle() as the other branches do.
                val args = BonusProgramFragmentArgs(map)
                val bundle = Bundle()
                val arguments = args.arguments
                // If the key is present, the value is stored as Parcelable when PromoTypeResponse
                // implements Parcelable or the value is null, and otherwise as Serializable. If
                // the key is absent, BONUS_CARD is stored as the default. A null promoType
                // therefore reaches putParcelable as null.
                if (arguments.containsKey("preselectedType")) {
                    val response = arguments["preselectedType"] as PromoTypeResponse?
                    if (!Parcelable::class.java.isAssignableFrom(PromoTypeResponse::class.java) && response != null) {
                        // Enum classes implement Serializable, so an enum PromoTypeResponse passes
                        // this check and is stored with putSerializable.
                        if (!Serializable::class.java.isAssignableFrom(PromoTypeResponse::class.java)) {
                            throw UnsupportedOperationException(
                                PromoTypeResponse::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("preselectedType", Serializable::class.java.cast(response))
                    } else {
                        bundle.putParcelable("preselectedType", Parcelable::class.java.cast(response))
                    }
                } else {
                    bundle.putSerializable("preselectedType", PromoTypeResponse.BONUS_CARD)
                }
                // The destination reads "preselectedType" from this bundle, so the key must match
                // the one used in the args.
                handler.navController.navigateSafe(R.id.action_nav_profile_to_bonus_program_graph, bundle)
            }
            is OpenAbout -> (router as MainNavigator).navController
                .navigateSafe(R.id.action_nav_profile_to_profile_about_graph)
            is OpenNotifications -> (router as MainNavigator).navController
                .navigateSafe(R.id.action_nav_profile_to_profile_notifications_screen)
            is OpenPurchases -> (router as MainNavigator).navController
                .navigateSafe(R.id.action_nav_profile_to_profile_purchases_screen)
            is OpenStoreAddresses -> {
                val currentRouter = router
                // The store list opens in store-address mode, with Screen.Profile as its origin
                // and an empty initial list.
                val meta = StoreSelectionMeta(ShopType.StoreAddress)
                val params = StoreSelectionParams(Screen.Profile, emptyList(), meta, null)
                val handler = currentRouter as MainNavigator
                val map = HashMap<String, Any>()
                map["params"] = params
                val bundle = StoreSelectionFragmentArgs(map).toBundle()
                handler.navController.navigateSafe(R.id.action_profile_screen_to_store_selection_navigation, bundle)
            }
            is OpenFavorites -> (router as MainNavigator).navController
                .navigateSafe(R.id.action_nav_profile_to_favorites_graph)
            is OpenAuthorization -> (requireActivity() as? MainActivity)?.openAuth()
            is OpenArticles -> (router as MainNavigator).navController
                .navigateSafe(R.id.action_nav_profile_screen_to_articles_screen)
            is OpenOrders -> (router as MainNavigator).openOrders()
            is ShowContactUs -> {
                // The first ShowContactUs creates the sheet through the lazy delegate. Later ones
                // reuse that same dialog.
                val contactUs = bottomSheet
                val dialog = contactUs.dialog
                // design_bottom_sheet is the container a Material BottomSheetDialog puts its
                // content in. Forcing STATE_EXPANDED opens the sheet at full height instead of its
                // peek height. If the view is not found, the sheet opens in its default state.
                val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (sheet != null) {
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
                val sheetBinding = contactUs.binding
                // The row listeners are set again on every effect, which replaces the previous
                // ones.
                sheetBinding.callRow.setClickListenerWithDelay(300L) { contactUs.onCallClick() }
                sheetBinding.writeRow.setClickListenerWithDelay(300L) { contactUs.onWriteClick() }
                // Showing and logging happen only when the dialog is hidden, so repeated
                // ShowContactUs effects neither stack dialogs nor log the screen twice.
                if (!dialog.isShowing) {
                    dialog.show()
                    contactUs.tracker.logScreen(contactUs.params.screen)
                }
            }
            is OpenChat -> (router as MainNavigator).openJivoChat()
            is OpenMedicationReminder -> ReminderNavigator.navigateToReminder(router as MainNavigator)
            is Web -> requireActivity().openWebsite(effect.url)
            is CallUs -> requireActivity().openDialer(effect.phone)
            is StopRefreshing -> binding!!.swipeRefreshLayout.isRefreshing = false
            is ShowCopySuccess -> (requireActivity() as? MainActivity)?.showCopySuccess()
            is ShareText -> context?.shareText(effect.text, null)
        }
    }

    override fun handleState(state: HomeScreenState) {
        // With no presentation, nothing is redrawn and TrackScreenView is not sent either.
        val data = state.profileHomeScreenPresentation ?: return

        val productPriceRowValue = data.productPriceRowValue
        val productRowNameValue = data.productRowNameValue
        val profile = data.profile
        binding!!.toolbarProfile.tvToolbarText.text = data.toolbarTitle
        binding!!.flBottomContainer.isVisible = data.showBottomContainer

        // The loyalty card: the balance of the user's card; without one (a guest, or no card yet) only the sign-in
        // button shows. The image, promo and badge colours of another version's card stand in ProfileFragment.2.kt.
        val profileCardView = binding!!.profileCardView
        val cardBinding = profileCardView.binding
        // ProfileBonusCardView's binding: card = the sign-in button, image = the bonus icon, price = the promo loader,
        // extra = the balance text.
        val activateButton = cardBinding.card
        val badgeIcon = cardBinding.image as ImageView
        val badgeValue = cardBinding.extra as TextView
        // badge is null when either loyalty or its balance is null. That single null decides
        // between the balance view and the activate button below.
        val badge = data.loyalty?.balance
        // The promo loader inside the card is always hidden on this screen.
        cardBinding.price.isVisible = false
        badgeValue.isVisible = badge != null
        badgeIcon.isVisible = badge != null
        // A card already exists when it has a balance, so the activate button stays hidden.
        activateButton.isVisible = badge == null
        if (badge != null) {
            // The balance is formatted with US symbols and a space passed as the extra separator.
            // replace(".00") then drops empty decimals, so a formatted 250.00 shows as 250 while
            // 250.50 stays as it is.
            val decimal = BigDecimal(badge.value)
            val formatSymbols = DecimalFormatSymbols(Locale.US)
            badgeValue.text = formatDecimal(formatSymbols, ' ', "###,###,##0.00", formatSymbols, decimal)
                .replace(".00", "")
            // Both colours are resolved against the card view's context, so theme attributes come
            // from the view's theme.
            badgeValue.setTextColor(badge.color.resolve(profileCardView.context))
            badgeIcon.imageTintList = ColorStateList.valueOf(badge.iconColor.resolve(profileCardView.context))
        }
        // Set again on every render; the card and its button open the bonus programme (sign-in for a guest).
        profileCardView.cardHelper = { viewModel.handleIntent(BonusCardClick) }
        activateButton.setClickListenerWithDelay(300L) { viewModel.handleIntent(BonusCardClick) }

        // Each row's content comes straight from the presentation, so a row changes only when
        // these fields change.
        binding!!.lrFavorites.setup(data.statistics)
        binding!!.lrMyOrders.setup(data.bonusClub)
        binding!!.lrMedicationReminder.setup(data.ocoStore)
        binding!!.toolbarProfile.ivArrowRight.isVisible = profile
        binding!!.toolbarProfile.ivArrowRight.isVisible = profile
        // The chat button listener is set again on each render. Its unread dot follows
        // state.hasNewMessage and not the presentation.
        binding!!.jivoChatButton.root.setClickListenerWithDelay(300L) {
            viewModel.handleIntent(ChatClick)
        }
        binding!!.jivoChatButton.indicator.isVisible = state.hasNewMessage
        binding!!.cardLabels.setLabels(data.simpleBanner)
        // The referral block shows when either text is non-null. A null text then clears its
        // TextView.
        binding!!.referral.root.isVisible = productRowNameValue != null || productPriceRowValue != null
        binding!!.referral.promocode.text = productRowNameValue
        binding!!.referral.title.text = productPriceRowValue
        // The title is held to one line, so a long value does not make the referral card taller.
        binding!!.referral.title.setLines(1)
        // TrackScreenView goes out on every render while state.visible is false.
        if (!state.visible) {
            viewModel.handleIntent(TrackScreenView(eventScreen))
        }
    }

}
