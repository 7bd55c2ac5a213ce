/*
 * Shows the root catalog screen: a swipe-to-refresh list of root categories and a search bar that
 * opens other screens instead of taking text. On top of BaseMviFragment, user input goes to the
 * view model as results such as item clicks, refresh and qualifier requests. handleState pushes
 * each state's category items into the adapter. handleEffect turns one-shot events into navigation
 * or stops the refresh spinner, and initViews wires the views and then reports the screen to
 * analytics.
 */
package ru.zenvenix.ui.main.catalog.root_categories

import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.catalog.nav.CatalogNavigator
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.diff.DiffCallback
import app.catalog.actions.CategoryItemClicked
import app.net.AppConfig
import ui.binding.CategoriesBinding
import analytics.KeyValueEvent
import analytics.ecommerce.EventDispatcher
import app.state4.UiUtils.navigateTo
import uikit.setClickListenerWithDelay
import app.state4.UiUtils.setupNonEditable
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.catalog.actions.BaseAction
import app.catalog.actions.BaseEvent
import app.catalog.actions.OpenCatalog
import rootcategories.Refresh
import rootcategories.RefreshRequested
import app.catalog.actions.RootCategoriesState
import app.catalog.actions.RootCategoriesViewModel
import rootcategories.ScanBarcode
import app.catalog.actions.QualifiersRequested
import ru.zenvenix.R
import analytics.galvenor.GalvenorTracker

class RootCategoriesFragment : BaseMviFragment<
        RootCategoriesState,
        BaseEvent,
        BaseAction,
        RootCategoriesViewModel
        >(R.layout.fragment_root_categories) {
    override val defaultTags: Set<Int> = setOf(R.id.rv_root_categories)
    override fun getConfig() = Screen2.CATALOG_ROOT
    override fun getUserSession(): OrderSection = OrderSection.CATALOG
    override val viewModel by viewModel<RootCategoriesViewModel>()

    private val binding by viewBinding(CategoriesBinding::bind)
    // Lazy because findNavController only works once the fragment is attached to a navigation
    // host, which is not yet true while properties are initialized.
    private val navigator: CatalogNavigator by lazy {
        CatalogNavigator(get(), get(), findNavController())
    }

    private val tracker: GalvenorTracker by inject()

    // Created once per fragment instance and reused when the view is recreated; a tapped item goes
    // to the view model as CategoryItemClicked.
    private val adapter by lazy {
        DiffCallback { item ->
            viewModel.handleResult(CategoryItemClicked(item))
        }
    }

    override fun initViews() {
        val binding = binding
        with(binding) {
            val rvCategories = rvRootCategories
            val search = layoutSearch
            val editText = search.etSearch as AppCompatEditText
            val searchMock = search.cardSearch as CardView
            // the current config has to be initialized before the list is set up
            AppConfig.current
            with(rvCategories) {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(false)

                adapter = this@RootCategoriesFragment.adapter
            }

            refreshLayout.setOnRefreshListener {
                viewModel.handleResult(RefreshRequested)
            }
            // for click & focus change
            with(editText) {
                // With TYPE_NULL the field is not used for typing, so a tap is handled by the
                // listener below.
                inputType = InputType.TYPE_NULL
            }

            // Opens the search screen with an empty query.
            editText.setupNonEditable {
                navigator.navController.navigateTo(R.id.action_categories_screen_to_SearchFragmentScreen, bundleOf("query" to ""))
            }

            // A tap on the search card goes to the view model as QualifiersRequested instead of
            // navigating here.
            searchMock.setClickListenerWithDelay(300L) {
                viewModel.handleResult(QualifiersRequested)
            }
        }
        // Reports that the screen opened. The event key is the screen config's string form with an
        // empty value, and then the tracker logs the session's name.
        EventDispatcher.dispatch(
            KeyValueEvent(getConfig().toString(), "")
        )

        with(tracker) {
            trackViewProduct(getUserSession().name)
        }

    }

    override fun handleEffect(effect: BaseEvent) {
        // Effects other than these three are ignored. Refresh only stops the spinner started by a
        // swipe; the list itself changes only through handleState.
        when (effect) {
            is OpenCatalog -> {
                navigator.openCatalog(effect.query)
            }
            ScanBarcode -> {
                navigator.navController.navigateTo(R.id.action_nav_to_scan_screen)
            }

            Refresh -> {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun handleState(state: RootCategoriesState) {
        adapter.setItems(
            state.rootCategoryItems
        )
    }

}
