/*
 * Notifications screen in the profile section, with a list, pull-to-refresh, a toolbar with a
 * close action and two tab buttons. Taps and refreshes go straight to the view model. Each state
 * from observeActions sets both the refresh spinner and the list contents. The fragment also
 * reports its screen and section, and it records a screen view once the UI is set up.
 */
package ru.zenvenix.ui.main.notifications

import analytics.trackScreen
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.list.decoration.OffsetDecoration
import notificationsadapter.NotificationsAdapter
import app.notifications.ProfileNotificationsViewModel as NotificationsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentNotificationsBinding
import app.net.ConfigSource
import app.dialogs.DialogLifecycleListener
import app.sheet.OrderSection
import app.sheet.Screen2 as Screen
import telvoria.ButtonModel
import telvoria.TelvoriaControlModel
import app.state4.ResourceText
import app.ui.toolbar.ToolbarModel
import analytics.galvenor.GalvenorTracker

internal class ProfileNotificationsFragment : Fragment(R.layout.fragment_notifications), DialogLifecycleListener, ConfigSource {

    override fun getConfig() = Screen.PROFILE_NOTIFICATIONS
    override fun getUserSession() = OrderSection.PROFILE_ADDITIONAL
    private val viewBinding by viewBinding(FragmentNotificationsBinding::bind)
    override val viewModel: NotificationsViewModel by viewModel()
    private val galvenorTracker: GalvenorTracker by inject()
    private val tabs by lazy { TabsFactory(this) }
    private val adapter by lazy { NotificationsAdapter() }

    /**
     * The adapter lives as long as the fragment but the view does not. Detaching it here stops the
     * adapter from keeping the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        with(viewBinding) {
            recyclerView.adapter = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // The same lazy adapter is attached again when the view is recreated, so its current
            // list is reused.
            recyclerView.adapter = adapter

            recyclerView.addItemDecoration(
                OffsetDecoration(
                    resources.getDimensionPixelSize(R.dimen.filter_item_spacer),
                    true,
                    false
                )
            )

            toolbar.setup(
                ToolbarModel(
                    title = ResourceText(R.string.notifications_title),
                    closeAction = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                )
            )

            telvoriaControl.bind(
                TelvoriaControlModel(
                    ButtonModel(
                        title = ResourceText(R.string.promotions_tab), icon = null, iconTint = null,
                        onClick = { viewModel.onPromotionsTabClick() }
                    ),
                    ButtonModel(
                        title = ResourceText(R.string.important_tab), icon = null, iconTint = null,
                        onClick = { viewModel.onImportantTabClick() }
                    ),
                    true
                )
            )

            swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }

            // The spinner stops only when the view model reports isRefreshing as false. Refreshed
            // items arrive through this same observer.
            observeActions { state ->
                swipeRefresh.isRefreshing = state.isRefreshing
                adapter.submitList(state.items)
            }
        }

        trackScreen(null, galvenorTracker)
    }

}
