package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.catalog.nav.Navigator
import app.events3.StoreSelectionFragmentArgs
import app.home.navigation.HomeNavigation
import app.home.navigation.HomeNavigator
import app.productdetails.ProductDetailsArgs
import app.store.models.ShopType
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import ru.zenvenix.ui.main.catalog.catalog.model.CategoryParam
import catalog.query.CatalogQueryMapper
import orders.navigation.OrderDetailsNavigatorApi
import mainnavigation.MainNavigator
import mainnavigation.ReminderNavigator
import promotions.ui.PromotionsRouter
import app.state4.UiUtils.navigateTo
import ru.zenvenix.R
import ru.zenvenix.ui.main.catalog.catalog.model.AppLinkFilters
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams
import ru.zenvenix.ui.utils.Screen

internal class DeepLinkHandler(
    private val navController: NavController,
    private val catalogRouter: Navigator,
    private val promotionsRouter: PromotionsRouter,
    private val profileRouter: ReminderNavigator,
    private val storeSelectionRouter: HomeNavigation,
    private val orderRouter: OrderDetailsNavigatorApi
) {

    // Routes a deep link either by its host or by its first path segment.
    internal fun handleDeepLink(
        data: Uri?,
        isAuthorized: Boolean,
        onReferralCode: (referralCode: String?) -> Unit
    ) {
        // Returning here also skips the loyaltyCardCreated check at the end.
        data ?: return
        val host = data.host ?: return
        val pathSegments: List<String> = data.pathSegments
        val ds0 = pathSegments.getOrNull(0)
        val ds1 = pathSegments.getOrNull(1)
        val ds2 = pathSegments.getOrNull(2)
        // The first matching branch wins, so order matters: host "p" is tested before path
        // "/p/...".
        when {
            host == "home" || ds0 == "home" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_main)
            }

            // Host form: p/42 opens product 42; p/b/42 opens bundle 42. A "b" segment alone is not
            // used as an id.
            host == "p" && ds0 != null -> {
                val isBundle = ds0 == "b"
                val id = if (isBundle) ds1 else ds0
                if (id != null) {
                    navController.navigateTo(
                        R.id.action_nav_to_product_details,
                        ProductDetailsArgs(id, isBundle).toBundle()
                    )
                }
            }

            ds0 == "p" -> {
                if (ds1 != null) {
                    // Path form keeps the "bundle_" prefix in the id passed on.
                    val isBundle = ds1.startsWith("bundle_")
                    val columnId = ds1
                    navController.navigateTo(
                        R.id.action_nav_to_product_details,
                        ProductDetailsArgs(columnId, isBundle).toBundle()
                    )
                }
            }

            host == "promotions" || ds0 == "promotions" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_promotions)
                // With the host form the id is the first segment; with the path form it is the
                // second.
                val id = if (host == "promotions") ds0 else ds1
                if (id != null) {
                    promotionsRouter.openDetails(id, true)
                }
            }

            // "c" is accepted only as a path segment, never as a host.
            host == "category" || ds0 == "category" || ds0 == "c" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_catalog)
                val id = if (host == "category") ds0 else ds1
                if (id != null) {
                    catalogRouter.openCatalog(
                        CatalogQuery(
                            root = CatalogFilter(id, "")
                        )
                    )
                }
            }

            host == "my-account" || ds0 == "my-account" -> {
                // Throws before popping the back stack, so the current screens stay as they were.
                if (isAuthorized.not()) throw UnauthorizedException()
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_profile)
                // Any other segment leaves the profile screen open. For "order", the list opens
                // first so back returns to it.
                when (ds1) {
                    "orders" -> profileRouter.openOrders()
                    "order" -> {
                        profileRouter.openOrders()
                        ds2?.let { orderRouter.openOrderDetails(it) }
                    }
                }
            }

            // Only the host form is handled; a path segment "orders" matches nothing here.
            host == "orders" -> {
                if (isAuthorized.not()) throw UnauthorizedException()
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_profile)
                profileRouter.openOrders()
                ds0?.let { orderRouter.openOrderDetails(it) }
            }

            host == "blog" || ds0 == "blog" || ds0 == "articles" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_profile)
                // Requires profileRouter to be a MainNavigator; otherwise this cast throws.
                val mainNavigator = profileRouter as MainNavigator
                mainNavigator.navController.navigateTo(R.id.action_nav_profile_screen_to_articles_screen)
                val id = if (host == "blog") ds0 else ds1
                if (id != null) {
                    profileRouter.openArticleDetails(id)
                }
            }

            listOf("manufacturers", "mnn")
                .contains(host) || listOf("manufacturers", "mnn").contains(ds0) ||
                    listOf("producer", "mnn").contains(ds0) -> {

                popBackStack()
                navController.navigateTo(R.id.action_nav_to_catalog)

                // Path forms filter by the second segment. Host forms build a facet query from the
                // first. A path of "manufacturers" checked first wins over the host.
                val query = when {
                    ds0 == "manufacturers" || ds0 == "producer" -> {
                        CatalogQuery(
                            root = CategoryParam,
                            appLinkFilters = AppLinkFilters(manufacturer = ds1, activeIngredient = null)
                        )
                    }

                    ds0 == "mnn" -> CatalogQuery(
                        root = CategoryParam,
                        appLinkFilters = AppLinkFilters(manufacturer = null, activeIngredient = ds1)
                    )

                    host == "manufacturers" && ds0 != null -> CatalogQueryMapper.buildFacetQuery(
                        "manufacturer",
                        ds0
                    )

                    host == "mnn" && ds0 != null -> CatalogQueryMapper.buildFacetQuery(
                        "activeingredient",
                        ds0
                    )

                    else -> null
                }

                // With no query, the catalog root stays open.
                if (query != null) {
                    catalogRouter.openCatalog(query)
                }
            }

            listOf("apteki", "a").contains(host) || listOf("apteki", "a").contains(ds0) -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_main)
                // A null id opens store selection with no shop preselected.
                val id = if (listOf("apteki", "a").contains(host)) ds0 else ds1
                val params = StoreSelectionParams(
                    from = Screen.Home,
                    products = emptyList(),
                    meta = StoreSelectionMeta(
                        type = ShopType.StoreAddress
                    ),
                    storeId = id
                )
                val homeNavigator = storeSelectionRouter as HomeNavigator
                homeNavigator.navController.navigateTo(
                    R.id.action_home_screen_to_store_selection_navigation,
                    StoreSelectionFragmentArgs(hashMapOf<String, Any>("params" to params)).toBundle()
                )
            }

            host == "checkout" || ds0 == "checkout" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_cart)
            }

            // No back-stack change; only the code is handed to the caller.
            listOf(host, ds0).contains("referral") -> {
                onReferralCode(if (host == "referral") ds0 else ds1)
            }

            host == "coupon" || ds0 == "coupon" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_main)
            }

            host == "reminder" || ds0 == "reminder" -> {
                // Non-numeric values become null. Without an id, the general reminder screen opens
                // and the time slot is ignored.
                val id = data.getQueryParameter("reminderId")?.toLongOrNull()
                val ts = data.getQueryParameter("reminderTimeSlot")?.toLongOrNull()
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_profile)
                if (id != null) {
                    profileRouter.openReminder(id, ts)
                } else {
                    ReminderNavigator.navigateToReminder(profileRouter)
                }
            }
        }
        // Runs after every branch, even when none matched. Any exception here is swallowed.
        runCatching {
            if (data.getQueryParameter("loyaltyCardCreated") == "true") {
                navController.navigateTo(R.id.bonusProgramCongratulationBottomSheet)
            }
        }
    }

    // Returns to the start destination of the current graph (the home screen inside the home tab's nested graph:
    // popping to the nested graph's own id would drop it from the stack, and later links would pile up on top).
    fun popBackStack() {
        // inclusive = false keeps the start destination itself on the stack.
        navController.popBackStack(navController.graph.findStartDestination().id, false)
    }
}
