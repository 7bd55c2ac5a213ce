/*
 * Collects flow values for MainActivity, dispatching on the kind fixed at construction. Kind 0
 * turns a cart-change error into either a replace confirmation dialog or an error snackbar. Kind 1
 * shows the cart count on a bottom-navigation badge. Kind 2 reports A/B test groups and uploads
 * the push token. Kind 3 selects a tab and pops the back stack to that tab's root screen. Each
 * value is cast to the type its kind expects, so a mismatched value throws ClassCastException.
 */
package app.main

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.actions2.TaskAction
import app.analytics.AnalyticsReporter
import app.core2.AbstractPlaceholder
import app.dialog.ConfirmDialogBuilder
import app.messaging2.MobileTokenProvider
import app.messaging2.MobileVendorService
import app.network.api.UpdatePushTokenBody
import app.network2.ErrorResult
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle
import app.state4.TextValue
import cartdialog.ActionRunner
import home.screen.AnalyticsService
import io.appmetrica.analytics.AppMetrica
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import ru.zenvenix.R
import ru.zenvenix.data.network.errors.ChangeCartErrorResponse
import ru.zenvenix.ui.main.MainActivity

class MainFlowCollector(
    private val activity: MainActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // When the response data, its details or (in the snackbar branch) the message is
                // null, nothing is shown.
                val data = (value as ErrorResult<*>).data as ChangeCartErrorResponse?
                if (data != null) {
                    val details = data.details
                    if (details != null) {
                        // A null askAboutReplace counts as false and falls through to the snackbar
                        // branch.
                        if (details.askAboutReplace == true) {
                            val message = details.message
                            val replaceAction = TaskAction(3, activity, details)
                            val cancelAction = ActionRunner(activity, 29)
                            // Replace runs the TaskAction built from these details, and cancel
                            // runs the ActionRunner; the button colours are set on the dialog
                            // returned by show().
                            ConfirmDialogBuilder(activity, 0)
                                .setMessage(message)
                                .positiveButton(R.string.replace) { _, _ -> replaceAction() }
                                .negativeButton(R.string.cancel) { _, _ -> cancelAction() }
                                .show()
                                .run {
                                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                                        ContextCompat.getColor(context, R.color.grey_1200)
                                    )
                                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                        ContextCompat.getColor(context, R.color.system_error)
                                    )
                                }
                        } else {
                            val message = details.message
                            if (message != null) {
                                activity.showSnackbar(
                                    NotificationPresentationModel(
                                        TextValue(message),
                                        style = NotificationStyle.ERROR
                                    )
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                val count = (value as Number).toInt()
                val group = activity.binding.navView
                    .findViewById<ViewGroup>(R.id.nav_cart)
                // The badge view is created lazily: the first emission inflates
                // bottom_navigation_badge into the cart item, and later emissions find it by id
                // and reuse it. If the cart item is missing, no badge is touched.
                var badge: TextView? = null
                if (group != null) {
                    badge = group.findViewById(R.id.menu_item_badge)
                    if (badge == null) {
                        LayoutInflater.from(group.context)
                            .inflate(R.layout.bottom_navigation_badge, group, true)
                        badge = group.findViewById(R.id.menu_item_badge)
                    }
                }
                if (badge != null) {
                    var visibility = View.VISIBLE
                    // For example, a count of 3 sets the text to "3" and shows the badge, while 0
                    // or a negative count hides it and leaves the old text in place.
                    if (count > 0) {
                        badge.text = count.toString()
                    } else {
                        visibility = View.GONE
                    }
                    badge.visibility = visibility
                }
            }

            2 -> syncAbTestsAndPush(value as Boolean)

            3 -> {
                val itemId = (value as Number).toInt()
                activity.binding.navView.selectedItemId = itemId
                // An item id without a matching screen returns from emit after the selection is
                // set, so the back stack is not popped.
                val destination = when (itemId) {
                    R.id.nav_root_home -> R.id.home_screen
                    R.id.nav_root_categories -> R.id.categories_screen
                    R.id.nav_promotions -> R.id.promotions_screen
                    R.id.nav_cart -> R.id.cart_screen
                    R.id.nav_profile -> R.id.profile_screen
                    else -> return
                }
                // Passing false keeps the tab's root screen and removes only what was pushed above
                // it.
                activity.controller.popBackStack(destination, false)
            }

            4 -> {
                value as AbstractPlaceholder?
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Does nothing unless isPush is true. It first sends one "ab_test" event to AppMetrica for
     * each experiment group, then resolves the push token and sends it to the gateway with the
     * platform name.
     */
    suspend fun syncAbTestsAndPush(isPush: Boolean) {
        val featureFlags = activity.featureFlags
        val analytics = activity.analytics
        if (isPush) {
            val experimentsResponse = (analytics.value as AnalyticsService).fetch()
            if (experimentsResponse != null) {
                for (entry in experimentsResponse.groups.entries) {
                    val key = entry.key
                    val value =
                        entry.value
                    val map = Collections.singletonMap<String, String?>(
                        "group",
                        value.name
                    )
                    // singletonMap cannot be changed, so it is copied into a LinkedHashMap that
                    // keeps "group" first and can take the optional ids.
                    val attributes = LinkedHashMap<String, String?>(map)
                    val installationId = AnalyticsReporter.appInstallationId
                    if (installationId != null) {
                        attributes.put("app_installation_id", installationId)
                    }
                    val userId = AnalyticsReporter.userId
                    if (userId != null) {
                        attributes.put("user_id", userId)
                    }
                    // For example, a key "checkout" in group "B" with only an installation id
                    // gives {checkout={group=B, app_installation_id=<id>}}.
                    val event = Collections.singletonMap<String, Any>(
                        key,
                        attributes.toMap()
                    )
                    try {
                        AppLogger.debug("appmetrica sendAbTestEvent: $event")
                        AppMetrica.reportEvent("ab_test", event)
                    } catch (e: Exception) {
                        AppLogger.error(e)
                    }
                }
            }
            val mobileTokenProvider = featureFlags.value as MobileTokenProvider
            val pushToken = mobileTokenProvider.resolveToken()
            if (pushToken != null) {
                val repository = analytics.value as AnalyticsService
                val token = pushToken.getToken()
                // The platform is "huawei" only when checkPlayServices reports HMS; every other
                // result sends "android".
                val push = if ((featureFlags.value as MobileTokenProvider).checkPlayServices() == MobileVendorService.HMS) "huawei" else "android"
                repository.gateway.updatePushToken(
                    UpdatePushTokenBody(
                        push,
                        token
                    )
                )
            }
        }
    }
}
