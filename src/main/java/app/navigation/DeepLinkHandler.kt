/*
 * Turns an incoming deep-link Uri into navigation. It reads the host and the first three path
 * segments and picks the first matching branch of one when. Most branches first reset the main
 * NavController to its start destination and then open a top-level section. Deeper screens are
 * opened through the feature routers passed in, and two of them are cast to concrete navigators to
 * reach their own controllers. Profile links throw UnauthorizedException for signed-out users, and
 * referral codes go to the caller's callback. A loyaltyCardCreated=true query opens a bonus sheet
 * after routing, unless a branch threw.
 */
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
        data ?: return
        // A null Uri, or one without a host, returns at once, so neither a branch nor the loyalty
        // check runs.
        val host = data.host ?: return
        val pathSegments: List<String> = data.pathSegments
        val firstSegment = pathSegments.getOrNull(0)
        val secondSegment = pathSegments.getOrNull(1)
        val thirdSegment = pathSegments.getOrNull(2)
        // Branches are tested in order and only the first match runs, so host p is taken as a
        // product before any later firstSegment check. When nothing matches, only the loyalty
        // check below runs.
        when {
            host == "home" || firstSegment == "home" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_main)
            }

            host == "p" && firstSegment != null -> {
                // For host p, the segment after b is the bundle id. p/b/123 gives id 123 with
                // isBundle true, p/123 gives id 123 with isBundle false, and p/b alone opens
                // nothing.
                val isBundle = firstSegment == "b"
                val id = if (isBundle) secondSegment else firstSegment
                if (id != null) {
                    navController.navigateTo(
                        R.id.action_nav_to_product_details,
                        ProductDetailsArgs(id, isBundle).toBundle()
                    )
                }
            }

            firstSegment == "p" -> {
                if (secondSegment != null) {
                    // Path-style links carry the kind in the id itself: /p/bundle_5 opens bundle_5
                    // as a bundle, while /p/42 opens a single product.
                    val isBundle = secondSegment.startsWith("bundle_")
                    navController.navigateTo(
                        R.id.action_nav_to_product_details,
                        ProductDetailsArgs(secondSegment, isBundle).toBundle()
                    )
                }
            }

            host == "promotions" || firstSegment == "promotions" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_promotions)
                // With host promotions the id is the first segment (promotions/42); otherwise it
                // is the second (/promotions/42). The list screen opens first, so the details sit
                // above it.
                val id = if (host == "promotions") firstSegment else secondSegment
                if (id != null) {
                    promotionsRouter.openDetails(id, true)
                }
            }

            host == "category" || firstSegment == "category" || firstSegment == "c" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_catalog)
                val id = if (host == "category") firstSegment else secondSegment
                if (id != null) {
                    catalogRouter.openCatalog(
                        CatalogQuery(
                            root = CatalogFilter(id, "")
                        )
                    )
                }
            }

            host == "my-account" || firstSegment == "my-account" -> {
                // Signed-out users get UnauthorizedException before any navigation, which leaves
                // the back stack untouched.
                if (isAuthorized.not()) throw UnauthorizedException()
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_profile)
                // order/55 opens the orders list and then order 55 above it. Any other second
                // segment stops at the profile screen.
                when (secondSegment) {
                    "orders" -> profileRouter.openOrders()
                    "order" -> {
                        profileRouter.openOrders()
                        thirdSegment?.let { orderRouter.openOrderDetails(it) }
                    }
                }
            }

            // Here the order id is the first segment, so orders/77 opens order 77 above the orders
            // list.
            host == "orders" -> {
                if (isAuthorized.not()) throw UnauthorizedException()
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_profile)
                profileRouter.openOrders()
                firstSegment?.let { orderRouter.openOrderDetails(it) }
            }

            host == "blog" || firstSegment == "blog" || firstSegment == "articles" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_profile)
                // profileRouter must be a MainNavigator at runtime, or a ClassCastException
                // escapes. Its own controller opens the articles list before any article id is
                // shown.
                val mainNavigator = profileRouter as MainNavigator
                mainNavigator.navController.navigateTo(R.id.action_nav_profile_screen_to_articles_screen)
                val id = if (host == "blog") firstSegment else secondSegment
                if (id != null) {
                    profileRouter.openArticleDetails(id)
                }
            }

            listOf("manufacturers", "mnn")
                .contains(host) || listOf("manufacturers", "mnn").contains(firstSegment) ||
                    listOf("producer", "mnn").contains(firstSegment) -> {

                popBackStack()
                navController.navigateTo(R.id.action_nav_to_catalog)

                // Path forms set an app-link filter from the second segment, which may be null.
                // Host forms build a facet query through CatalogQueryMapper. A host form without a
                // first segment yields null, and only the catalog tab is shown.
                val query = when {
                    firstSegment == "manufacturers" || firstSegment == "producer" -> {
                        CatalogQuery(
                            root = CategoryParam,
                            appLinkFilters = AppLinkFilters(manufacturer = secondSegment, activeIngredient = null)
                        )
                    }

                    firstSegment == "mnn" -> CatalogQuery(
                        root = CategoryParam,
                        appLinkFilters = AppLinkFilters(manufacturer = null, activeIngredient = secondSegment)
                    )

                    host == "manufacturers" && firstSegment != null -> CatalogQueryMapper.buildFacetQuery(
                        "manufacturer",
                        firstSegment
                    )

                    host == "mnn" && firstSegment != null -> CatalogQueryMapper.buildFacetQuery(
                        "activeingredient",
                        firstSegment
                    )

                    else -> null
                }

                if (query != null) {
                    catalogRouter.openCatalog(query)
                }
            }

            listOf("apteki", "a").contains(host) || listOf("apteki", "a").contains(firstSegment) -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_main)
                // The store id follows the host-or-path rule: host apteki with path /15 gives 15,
                // and path /a/15 gives 15. A missing id is passed as null, and store selection
                // still opens.
                val id = if (listOf("apteki", "a").contains(host)) firstSegment else secondSegment
                val params = StoreSelectionParams(
                    from = Screen.Home,
                    products = emptyList(),
                    meta = StoreSelectionMeta(
                        type = ShopType.StoreAddress
                    ),
                    storeId = id
                )
                // storeSelectionRouter must be a HomeNavigator at runtime, or a ClassCastException
                // escapes. Store selection runs on that navigator's own controller.
                val homeNavigator = storeSelectionRouter as HomeNavigator
                homeNavigator.navController.navigateTo(
                    R.id.action_home_screen_to_store_selection_navigation,
                    StoreSelectionFragmentArgs(hashMapOf<String, Any>("params" to params)).toBundle()
                )
            }

            host == "checkout" || firstSegment == "checkout" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_cart)
            }

            listOf(host, firstSegment).contains("referral") -> {
                // Nothing is navigated here; the code, possibly null, goes to the caller and the
                // back stack is kept.
                onReferralCode(if (host == "referral") firstSegment else secondSegment)
            }

            host == "coupon" || firstSegment == "coupon" -> {
                popBackStack()
                navController.navigateTo(R.id.action_nav_to_main)
            }

            host == "reminder" || firstSegment == "reminder" -> {
                // Missing or non-numeric values become null through toLongOrNull. Without a
                // reminder id, the general reminder screen opens, and the time slot is then
                // dropped.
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
        // This runs after every branch that returns normally, including links no branch matched.
        // runCatching swallows any failure here, so it cannot undo routing already done.
        runCatching {
            if (data.getQueryParameter("loyaltyCardCreated") == "true") {
                navController.navigateTo(R.id.bonusProgramCongratulationBottomSheet)
            }
        }
    }

    // Returns to the start destination of the current graph (the home screen inside the home tab's nested graph:
    // popping to the nested graph's own id would drop it from the stack, and later links would pile up on top).
    fun popBackStack() {
        // Passing false keeps the start destination itself on the stack, so the next navigateTo
        // lands directly above it.
        navController.popBackStack(navController.graph.findStartDestination().id, false)
    }
}
