package ru.zenvenix.ui.main.catalog.catalog

import android.view.View
import analytics.ScreenViewTracker
import analytics.trackEvent
import app.catalog.CatalogIntent
import app.catalog.CatalogState
import app.catalog.CatalogUiEvent
import app.catalog.CatalogViewModel
import catalogmvi.NavigateBack
import catalogmvi.OpenJivoChat
import catalogmvi.ScrollFastOptionsToStart
import catalogmvi.ShowDarkTheme
import catalogmvi.ShowLightTheme
import catalogmvi.TrackScreenView
import app.net.AppConfig
import events.CatalogEvent
import extensions.animateBackgroundColor
import extensions.applyStatusBarColor
import extensions.showAnimated
import mvi.AnalyticsScreen
import mvi.BaseMviFragment
import app.navigation.AppNavigator
import org.koin.android.ext.android.inject
import ru.zenvenix.R

/*
 * The rest of CatalogFragment (this file is on out-of-build.txt): the screen-view tracking (analyticsScreen,
 * screenViewTracker, trackScreenView) and handleEffect's branches that have no
 * counterpart in CatalogFragment.kt: the light/dark theme, scrolling the fast options back,
 * the jivo chat, the screen-view tracking and the back event that NavigateBack sent before
 * navigating back (CatalogFragment.kt pops the back stack without it). It waits for the catalogmvi effects,
 * ScreenViewTracker, mvi.AnalyticsScreen,
 * AppNavigator.openJivoChat and events.CatalogEvent/trackEvent. Everything else of the first commit's file stands in
 * CatalogFragment.kt (the filter dialog's branch too, opening it through the tab's nav controller, and the two
 * subcategory sheets).
 */
class CatalogFragment :
    BaseMviFragment<CatalogState, CatalogUiEvent, CatalogIntent, CatalogViewModel>(0) {

    override val analyticsScreen: AnalyticsScreen by lazy { AnalyticsScreen(screen.screenName) }

    private val screenViewTracker: ScreenViewTracker by inject()

    override fun handleEffect(effect: CatalogUiEvent) {
        val viewBinding = binding!!
        val layTopBlock = viewBinding.layTopBlock
        val layCol = viewBinding.layCol
        val toolbarSearch = viewBinding.toolbarSearch
        val cardBack = toolbarSearch.cardBack
        val cardSearch = toolbarSearch.cardSearch
        val layToolbar = toolbarSearch.layToolbar
        when (effect) {
            is ShowLightTheme -> {
                AppConfig.current
                layCol.animateBackgroundColor(grey100Color)
                layToolbar.animateBackgroundColor(grey100Color)
                cardSearch.animateBackgroundColor(grey0Color)
                cardBack.animateBackgroundColor(grey0Color)
                requireActivity().applyStatusBarColor(grey100Color)
                layTopBlock.showAnimated(2)
            }

            is ShowDarkTheme -> {
                AppConfig.current
                layCol.animateBackgroundColor(grey0Color)
                layToolbar.animateBackgroundColor(grey0Color)
                cardSearch.animateBackgroundColor(grey100Color)
                cardBack.animateBackgroundColor(grey100Color)
                requireActivity().applyStatusBarColor(grey0Color)
                layTopBlock.visibility = View.GONE
            }

            is ScrollFastOptionsToStart -> viewBinding.recFastOptions.layoutManager?.scrollToPosition(0)

            is NavigateBack -> {
                trackEvent(CatalogEvent(8))
            }

            is OpenJivoChat -> (navigator as AppNavigator).openJivoChat()

            is TrackScreenView -> trackScreenView()
        }
    }

    override fun trackScreenView() {
        // The route root's string form goes along with the screen name.
        screenViewTracker.trackScreenView(screen.screenName, navArgs.query.root.toString())
        analyticsTracker.logScreen(analyticsScreen.name)
    }
}
